package com.brivoza.jas;

/**
 * A component loaded by the JAS servlet proxy, whose JMI methods clients call by class and method
 * name.
 */
public interface ServerComponent {
    /**
     * Called once when the component is loaded.
     *
     * @return false when the component could not start; it is then not kept
     */
    boolean serverInit(BaseServletProxy servletProxy);

    /**
     * Returns the JMI method of that name, or null when the component offers none.
     */
    JMIMethod getJMIMethod(String methodName);

    void notifyShutdown();
}
