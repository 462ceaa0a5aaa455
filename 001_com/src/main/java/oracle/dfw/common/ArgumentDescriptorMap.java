package oracle.dfw.common;

import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The arguments of a diagnostic dump or health check by name, enumerated in the order they were
 * added.
 */
public class ArgumentDescriptorMap
{
    /**
     * A LinkedHashMap keeps the order for enumerateKeys; putting an existing name again replaces
     * its descriptor but keeps its first position.
     */
    private final Map<String, ArgumentDescriptor> m_arguments = new LinkedHashMap<String, ArgumentDescriptor>();

    public void put(String name, ArgumentDescriptor descriptor)
    {
        m_arguments.put(name, descriptor);
    }

    public ArgumentDescriptor get(String name)
    {
        return m_arguments.get(name);
    }

    public int size()
    {
        return m_arguments.size();
    }

    public Enumeration<String> enumerateKeys()
    {
        return Collections.enumeration(m_arguments.keySet());
    }
}
