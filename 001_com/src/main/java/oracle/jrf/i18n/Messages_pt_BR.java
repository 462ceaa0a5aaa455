/*
 * Supplies Brazilian Portuguese texts for the JRF message IDs as a ListResourceBundle. getContents
 * hands one static table to the base class, which turns it into a key-to-string lookup. Each row
 * pairs an ID such as JRF-10006 with a template whose numbered placeholders the caller fills in.
 * The same IDs, with the same placeholder indexes, appear in the other locale bundles of this
 * package.
 */
package oracle.jrf.i18n;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by its class-name suffix, so a request for locale
 * pt_BR picks it. Any key absent here is looked up in its parent bundles instead.
 */
public final class Messages_pt_BR
  extends ListResourceBundle
  implements JRFMessageID
{
  /**
   * Returns the shared static array itself, not a copy. The base class reads it on first lookup
   * and builds its own table from it, so the order of the rows does not affect lookups.
   */
  public Object[][] getContents() {
    return MESSAGES_;
  }
  
  
  /**
   * The first row is keyed by a class name instead of a JRF ID and maps to an empty string, so
   * code that walks the bundle's keys sees it alongside the message IDs. Rows are not in numeric
   * order: for example, JRF-10024 sits before JRF-10016. JRF-10003 and JRF-10014 carry the same
   * text under different keys. In JRF-10006, {0} is the source of the configuration file, {1} the
   * server directory and {2} the inner exception, so callers must pass three arguments in that
   * order.
   */
  private static final Object[][] MESSAGES_ = 
    { { "oracle.core.ojdl.logging.MessageIdKeyResourceBundle", "" }, 
      
      { "JRF-10001", 
        "Falha ao recuperar o identificador da aplicação. A exceção interna é: {0}." }, 
      
      
      { "JRF-10002", 
        "Falha ao recuperar o nome do servidor adminser do domínio do WebLogic. A exceção interna é: {0}." }, 
      
      
      { "JRF-10003", 
        "Falha ao recuperar o nome do servidor atual. A exceção interna é: {0}." }, 
      
      { "JRF-10004", 
        "Falha ao verificar se o servidor atual é o servidor admin. A exceção interna é: {0}." }, 
      
      
      { "JRF-10005", 
        "Falha ao recuperar o caminho do log do servidor. A exceção interna é: {0}." }, 
      
      { "JRF-10006", 
        "Falha ao copiar o arquivo de configuração de {0} para o diretório do servidor {1}. A exceção interna é: {2}." }, 
      
      { "JRF-10007", 
        "Falha ao recuperar o domain.home da propriedade do sistema." }, 
      
      { "JRF-10008", 
        "Exceção de E/S ao acessar o modelo JRF em {0}." }, 
      
      { "JRF-10009", 
        "Exceção de E/S ao fazer parse do config/config.xml no modelo JRF em {0}." }, 
      
      { "JRF-10010", 
        "O arquivo config.xml no domínio {0} não existe." }, 
      
      { "JRF-10011", 
        "Falha ao fazer parse do arquivo config.xml no modelo JRF." }, 
      
      { "JRF-10012", 
        "Falha ao recuperar a propriedade do Common Components Home." }, 
      
      { "JRF-10013", 
        "O diretório Oracle Home especificado {0} não existe." }, 
      
      { "JRF-10014", 
        "Falha ao recuperar o nome do servidor atual. A exceção interna é: {0}." }, 
      
      { "JRF-10015", 
        "A plataforma do servidor de aplicações especificada {0} não é suportada pelo JRF." }, 
      
      { "JRF-10024", 
        "O JRF não pode determinar a plataforma do servidor de aplicações atual." }, 
      
      { "JRF-10016", 
        "A inicialização do diretório de configuração do servidor no Oracle Home {0} com o diretório de domínio {1} para a cópia falhou. A exceção interna é: {2}." }, 
      
      { "JRF-10017", 
        "Não é possível chamar {0} porque o domínio {1} não foi estendido com o modelo JRF." }, 
      
      { "JRF-10018", 
        "Servidor ou cluster \"{0}\" não encontrado." }, 
      
      { "JRF-10019", 
        "Não foi possível obter bloqueio de edição no domínio" }, 
      
      { "JRF-20001", 
        "Ler domínio {0} para applyJRF" }, 
      
      { "JRF-20002", 
        "Atualizar alterações JRF no domínio {0} no modo {1}" }, 
      
      { "JRF-20003", 
        "Componentes JRF do alvo para \"{0}\"" }, 
      
      { "JRF-20004", 
        "Não é possível copiar {0} para {1}: \"{2}\"" }, 
      
      { "JRF-20005", 
        "Variáveis de ambiente {0} não definidas" }, 
      
      { "JRF-20006", 
        "Copiar arquivos de configuração JRF de {0} para {1}" }, 
      
      { "JRF-20007", 
        "Não é possível adicionar ajuda para os comandos JRF: \"{0}\"" }, 
      
      { "JRF-20008", 
        "Nenhum domínio foi lido" }, 
      
      { "JRF-20009", 
        "Componente JRF ou serviço com o tipo \"{0}\" e nome \"{1}\" não encontrado." }, 
      
      { "JRF-10020", 
        "Não foi possível carregar/instanciar a instância de suporte da plataforma do servidor WebLogic." }, 
      
      { "JRF-10021", 
        "Não foi possível carregar/instanciar a instância de suporte da plataforma do servidor WebSphere." }, 
      
      { "JRF-10023", 
        "Não foi possível carregar a propriedade do sistema do 'oracle.server.config.dir'." }, 
      
      { "JRF-10022", 
        "Não foi possível carregar a propriedade do sistema do 'oracle.domain.config.dir'." }, 
      
      { "JRF-20010", 
        "{0} não encontrado." }, 
      
      { "JRF-20011", 
        "O GUID do nó não existe ou o nó está vazio em {0}." } };
}
