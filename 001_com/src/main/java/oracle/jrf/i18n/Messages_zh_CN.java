/*
 * Holds the Simplified Chinese texts for the same JRF message IDs. getContents exposes them to
 * ResourceBundle by returning one static table of ID and template pairs.
 */
package oracle.jrf.i18n;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle selects this class for locale zh_CN from its class-name suffix. Keys it
 * lacks fall back to parent bundles.
 */
public final class Messages_zh_CN
  extends ListResourceBundle
  implements JRFMessageID
{
  /**
   * Hands the base class the static array itself. The lookup table is built from it once, on first
   * access, not on every call.
   */
  public Object[][] getContents() {
    return MESSAGES_;
  }
  
  
  /**
   * Templates reorder words but keep each placeholder index. For example, JRF-20002 puts {1} (the
   * mode) before {0} (the domain), yet the caller still passes the domain first and the mode
   * second, and formatting places each one by its index. The first row again maps a class-name key
   * to an empty string rather than to a message.
   */
  private static final Object[][] MESSAGES_ = 
    { { "oracle.core.ojdl.logging.MessageIdKeyResourceBundle", "" }, 
      
      { "JRF-10001", 
        "无法检索应用程序标识符。内部异常错误为: {0}。" }, 
      
      { "JRF-10002", 
        "无法检索 WebLogic 域管理服务器名。内部异常错误为: {0}。" }, 
      
      { "JRF-10003", 
        "无法检索当前服务器名。内部异常错误为: {0}。" }, 
      
      { "JRF-10004", 
        "无法检查当前服务器是否为管理服务器。内部异常错误为: {0}。" }, 
      
      { "JRF-10005", 
        "无法检索服务器日志路径。内部异常错误为: {0}。" }, 
      
      { "JRF-10006", 
        "无法将配置文件从 {0} 复制到服务器目录 {1}。内部异常错误为: {2}。" }, 
      
      { "JRF-10007", 
        "无法检索系统属性 domain.home。" }, 
      
      { "JRF-10008", 
        "访问位于 {0} 的 JRF 模板时出现 I/O 异常错误。" }, 
      
      { "JRF-10009", 
        "从位于 {0} 的 JRF 模板对 config/config.xml 进行语法分析时出现 I/O 异常错误。" }, 
      
      { "JRF-10010", 
        "域 {0} 下不存在文件 config.xml。" }, 
      
      { "JRF-10011", 
        "无法从 JRF 模板对 config.xml 文件进行语法分析。" }, 
      
      { "JRF-10012", 
        "无法检索公用组件主目录的属性。" }, 
      
      { "JRF-10013", 
        "指定的 Oracle 主目录 {0} 不存在。" }, 
      
      { "JRF-10014", 
        "无法检索当前服务器名。内部异常错误为: {0}。" }, 
      
      { "JRF-10015", 
        "JRF 不支持指定的应用程序服务器平台 {0}。" }, 
      
      { "JRF-10024", 
        "JRF 无法确定当前的应用程序服务器平台。" }, 
      
      { "JRF-10016", 
        "未能使用域目录 {1} 初始化 Oracle 主目录 {0} 中的服务器配置目录以进行复制。内部异常错误为: {2}。" }, 
      
      { "JRF-10017", 
        "无法调用 {0}, 因为未使用 JRF 模板扩展域 {1}。" }, 
      
      { "JRF-10018", 
        "找不到服务器或集群 \"{0}\"。" }, 
      
      { "JRF-10019", 
        "无法获取域上的编辑锁" }, 
      
      { "JRF-20001", 
        "读取域 {0} 以应用 JRF" }, 
      
      { "JRF-20002", 
        "在 {1} 模式下更新对域 {0} 的 JRF 更改" }, 
      
      { "JRF-20003", 
        "将 JRF 组件定向到 \"{0}\"" }, 
      
      { "JRF-20004", 
        "无法将 {0} 复制到 {1}: \"{2}\"" }, 
      
      { "JRF-20005", 
        "未设置环境变量 {0}" }, 
      
      { "JRF-20006", 
        "将 JRF 配置文件从 {0} 复制到 {1}" }, 
      
      { "JRF-20007", 
        "无法添加 JRF 命令的帮助: \"{0}\"" }, 
      
      { "JRF-20008", 
        "未读取任何域" }, 
      
      { "JRF-20009", 
        "找不到类型为 \"{0}\" 且名称为 \"{1}\" 的 JRF 组件或服务。" }, 
      
      { "JRF-10020", 
        "无法加载/实例化 WebLogic 服务器平台支持示例。" }, 
      
      { "JRF-10021", 
        "无法加载/实例化 WebSphere 服务器平台支持示例。" }, 
      
      { "JRF-10023", 
        "无法加载系统属性 'oracle.server.config.dir'。" }, 
      
      { "JRF-10022", 
        "无法加载系统属性 'oracle.domain.config.dir'。" }, 
      
      { "JRF-20010", 
        "找不到 {0}。" }, 
      
      { "JRF-20011", 
        "节点 GUID 不存在或节点在 {0} 中为空。" } };
}
