// Stand-in for WebLogic Server's weblogic.application.ApplicationAccess (the server's view of which
// deployed application a class loader belongs to); only the members the management agent calls.
package weblogic.application;

public class ApplicationAccess {
    private static final ApplicationAccess instance = new ApplicationAccess();

    public static ApplicationAccess getApplicationAccess() {
        return instance;
    }

    /**
     * The name of the application whose class loader (or one of its parents) this is: the name the
     * class loader was given, or "" outside an application.
     */
    public String getApplicationName(ClassLoader loader) {
        for (ClassLoader l = loader; l != null; l = l.getParent()) {
            if (l.getName() != null && !"app".equals(l.getName()) && !"platform".equals(l.getName())) {
                return l.getName();
            }
        }
        return "";
    }
}
