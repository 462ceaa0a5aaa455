/*
 * Produces the login modules for the AbstractBSSVLoginModuleFactory base class: every call to
 * buildE1LoginModuleInstance returns a fresh E1LoginModule. initialize constructs one factory and
 * turns any failure into a plain Exception.
 */
package oracle.e1.bssvfoundation.impl.security.jaas;

import com.brivoza.bssv.security.AbstractBSSVLoginModuleFactory;
import com.brivoza.bssv.security.AbstractE1LoginModule;

import oracle.e1.bssvfoundation.impl.util.SBFLogger;

public class BSSVLoginModuleFactoryImpl extends AbstractBSSVLoginModuleFactory {

	public BSSVLoginModuleFactoryImpl() {
		SBFLogger.getInstance().debug("","BSSVLoginModuleFactoryImpl : Constructor called");
	}

		public AbstractE1LoginModule buildE1LoginModuleInstance() {
		    SBFLogger.getInstance().debug("","BSSVLoginModuleFactoryImpl:buildE1LoginModuleInstance : returning a new E1LoginModule obj");
			// A new module per call keeps one login's username, password and principal fields
			// apart from another's.
			return new E1LoginModule();
		}

        public static void initialize() throws Exception
        {
            SBFLogger.getInstance().debug("","[BSSVLoginModuleFactoryImpl : initialize()]");
            try
            {
                // The created instance is not kept here.
                new BSSVLoginModuleFactoryImpl();

            }catch (Exception exception)
            {
                // Only the message is carried over; the original exception type and stack trace
                // are lost.
                throw new Exception(exception.getMessage());
            }
        }

}
