package oracle.dfw.health;

import oracle.dfw.common.ArgumentDescriptorMap;

/**
 * A registered health check: its full name, a description, and the arguments it requires and
 * accepts. Either argument map may be null when the check has no such arguments.
 */
public class HealthCheck
{
    private final String m_fullName;
    private final String m_description;
    private final ArgumentDescriptorMap m_mandatoryArguments;
    private final ArgumentDescriptorMap m_optionalArguments;

    /**
     * The maps are held as passed, not copied, so descriptors put into them later show through the
     * getters.
     */
    public HealthCheck(String fullName, String description,
                       ArgumentDescriptorMap mandatoryArguments,
                       ArgumentDescriptorMap optionalArguments)
    {
        m_fullName = fullName;
        m_description = description;
        m_mandatoryArguments = mandatoryArguments;
        m_optionalArguments = optionalArguments;
    }

    public String getFullHealthCheckName()
    {
        return m_fullName;
    }

    public String getHealthCheckDescription()
    {
        return m_description;
    }

    /**
     * Returns the same map object given to the constructor.
     */
    public ArgumentDescriptorMap getMandatoryArguments()
    {
        return m_mandatoryArguments;
    }

    public ArgumentDescriptorMap getOptionalArguments()
    {
        return m_optionalArguments;
    }
}
