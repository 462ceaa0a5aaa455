package oracle.dfw.common;

/**
 * Describes one argument that a diagnostic dump or health check accepts: the type its value must
 * have and a description for the user.
 */
public class ArgumentDescriptor
{
    /** The types an argument value may have. */
    public enum Type { STRING, INTEGER, LONG, BOOLEAN }

    /**
     * Both fields are set once here and never change; a null type or description is kept as given.
     */
    private final Type m_type;
    private final String m_description;

    public ArgumentDescriptor(Type type, String description)
    {
        m_type = type;
        m_description = description;
    }

    public Type getType()
    {
        return m_type;
    }

    public String getDescription()
    {
        return m_description;
    }
}
