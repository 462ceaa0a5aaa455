// Stand-in for weblogic.descriptor.DescriptorBean (WebLogic Server descriptor framework, not
// served by any registry): the marker type of a bean in a descriptor tree.
package weblogic.descriptor;

public interface DescriptorBean {
}
