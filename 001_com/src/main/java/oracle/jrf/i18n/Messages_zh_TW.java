/*
 * Holds Traditional Chinese texts for the JRF message IDs, with the same keys and placeholder
 * indexes as the other locale bundles here. They are returned to ListResourceBundle as one static
 * table.
 */
package oracle.jrf.i18n;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle chooses this class for locale zh_TW by its class-name suffix. Missing
 * keys resolve through parent bundles.
 */
public final class Messages_zh_TW
  extends ListResourceBundle
  implements JRFMessageID
{
  /**
   * Returns the static array without copying it. The base class converts it to its lookup map the
   * first time any key is requested.
   */
  public Object[][] getContents() {
    return MESSAGES_;
  }
  
  
  /**
   * Static final and initialized when the class loads, so it is ready before getContents can run
   * even though it is declared after that method. In JRF-10016, {0} is the Oracle home, {1} the
   * domain directory to copy and {2} the inner exception. Sentences here end with an ASCII period
   * rather than the full-width one used in the zh_CN bundle.
   */
  private static final Object[][] MESSAGES_ = 
    { { "oracle.core.ojdl.logging.MessageIdKeyResourceBundle", "" }, 
      
      { "JRF-10001", 
        "無法擷取應用程式 ID. 內部異常狀況: {0}." }, 
      
      { "JRF-10002", 
        "無法擷取 WebLogic 網域管理伺服器名稱. 內部異常狀況: {0}." }, 
      
      { "JRF-10003", 
        "無法擷取目前的伺服器名稱. 內部異常狀況: {0}." }, 
      
      { "JRF-10004", 
        "無法檢查目前的伺服器是否為管理伺服器. 內部異常狀況: {0}." }, 
      
      { "JRF-10005", 
        "無法擷取伺服器日誌路徑. 內部異常狀況: {0}." }, 
      
      { "JRF-10006", 
        "無法將 {0} 中的組態檔複製到伺服器目錄 {1}. 內部異常狀況: {2}." }, 
      
      { "JRF-10007", 
        "無法擷取系統特性 domain.home." }, 
      
      { "JRF-10008", 
        "存取位於 {0} 的 JRF 樣板時發生 I/O 異常狀況." }, 
      
      { "JRF-10009", 
        "從位於 {0} 的 JRF 樣板剖析 config/config.xml 時發生 I/O 異常狀況." }, 
      
      { "JRF-10010", 
        "網域 {0} 底下沒有 config.xml 檔案." }, 
      
      { "JRF-10011", 
        "無法從 JRF 樣板剖析 config.xml 檔案." }, 
      
      { "JRF-10012", 
        "無法擷取「通用元件本位目錄」的特性." }, 
      
      { "JRF-10013", 
        "指定的 Oracle 本位目錄 {0} 不存在." }, 
      
      { "JRF-10014", 
        "無法擷取目前的伺服器名稱. 內部異常狀況: {0}." }, 
      
      { "JRF-10015", 
        "JRF 不支援指定的應用程式伺服器平台 {0}." }, 
      
      { "JRF-10024", 
        "JRF 無法判斷目前的應用程式伺服器平台." }, 
      
      { "JRF-10016", 
        "初始化 Oracle 本位目錄 {0} 中含有要複製之網域目錄 {1} 的伺服器組態目錄失敗. 內部異常狀況: {2}." }, 
      
      { "JRF-10017", 
        "無法呼叫 {0}, 因為尚未使用 JRF 樣板擴充網域 {1}." }, 
      
      { "JRF-10018", 
        "找不到伺服器或叢集 \"{0}\"." }, 
      
      { "JRF-10019", 
        "無法取得網域的編輯鎖定" }, 
      
      { "JRF-20001", 
        "讀取網域 {0} 來套用 JRF" }, 
      
      { "JRF-20002", 
        "以 {1} 模式更新網域 {0} 的 JRF 變更" }, 
      
      { "JRF-20003", 
        "將 JRF 元件目標指向 \"{0}\"" }, 
      
      { "JRF-20004", 
        "無法將 {0} 複製到 {1}: \"{2}\"" }, 
      
      { "JRF-20005", 
        "未設定環境變數 {0}" }, 
      
      { "JRF-20006", 
        "將 {0} 中的 JRF 組態檔複製到 {1}" }, 
      
      { "JRF-20007", 
        "無法新增 JRF 命令的說明: \"{0}\"" }, 
      
      { "JRF-20008", 
        "未讀取任何網域" }, 
      
      { "JRF-20009", 
        "找不到類型為 \"{0}\" 且名稱為 \"{1}\" 的 JRF 元件或服務." }, 
      
      { "JRF-10020", 
        "無法載入/建立 WebLogic 伺服器平台支援執行處理." }, 
      
      { "JRF-10021", 
        "無法載入/建立 WebSphere 伺服器平台支援執行處理." }, 
      
      { "JRF-10023", 
        "無法載入系統特性 'oracle.server.config.dir'." }, 
      
      { "JRF-10022", 
        "無法載入系統特性 'oracle.domain.config.dir'." }, 
      
      { "JRF-20010", 
        "找不到 {0}." }, 
      
      { "JRF-20011", 
        "節點 GUID 不存在, 或 {0} 中的節點空白." } };
}
