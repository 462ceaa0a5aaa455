/*
 * Spanish text for the JRF message IDs, served through the standard ResourceBundle locale lookup.
 * ResourceBundle.getBundle picks this class for a Spanish locale by its _es suffix. It then calls
 * getContents once and builds a key-to-text map from the array. A key absent here is looked up
 * next in the parent bundle of the locale chain, if one exists.
 */
package oracle.jrf.i18n;

import java.util.ListResourceBundle;

/**
 * Final, with no fields but the table, so each instance serves the same fixed pairs. It adds no
 * lookup logic of its own: handleGetObject and getKeys come from ListResourceBundle.
 */
public final class Messages_es
  extends ListResourceBundle
  implements JRFMessageID
{
  /**
   * ListResourceBundle calls this lazily on the first lookup and copies every pair into its own
   * map. Each inner array must therefore hold a String key at index 0 and a non-null value at
   * index 1, or loading throws NullPointerException.
   */
  public Object[][] getContents()
  {
    // Hands back the static table itself rather than a copy. Lookups read the map built from it,
    // so changing the array after that first load would not be seen.
    return MESSAGES_;
  }
  
  /**
   * The order of pairs does not matter, since lookup goes through a map; JRF-10024 can sit after
   * JRF-10015 and still resolve. Keys must stay unique, because a repeated key would overwrite the
   * earlier text. Braced numbers are argument slots: formatted with java.text.MessageFormat,
   * JRF-10006 with ("a.xml", "/srv", e) places "a.xml" at {0}, "/srv" at {1} and e at {2}.
   */
  private static final Object[][] MESSAGES_ = { { "oracle.core.ojdl.logging.MessageIdKeyResourceBundle", "" }, { "JRF-10001", "Fallo al recuperar el identificador de la aplicación. La excepción interna es: {0}." }, { "JRF-10002", "Fallo al recuperar el nombre de servidor de administración del dominio de WebLogic. La excepción interna es: {0}." }, { "JRF-10003", "Fallo al recuperar el nombre del servidor actual. La excepción interna es: {0}." }, { "JRF-10004", "Fallo al comprobar si el servidor actual es el servidor de administración. La excepción interna es: {0}." }, { "JRF-10005", "Fallo al recuperar la ruta de acceso de log del servidor. La excepción interna es: {0}." }, { "JRF-10006", "Fallo al copiar el archivo de configuración de {0} al directorio del servidor {1}. La excepción interna es: {2}." }, { "JRF-10007", "Fallo al recuperar la propiedad del sistema domain.home." }, { "JRF-10008", "Se ha producido una excepción de E/S al acceder a la plantilla JRF en {0}." }, { "JRF-10009", "Se ha producido una excepción de E/S al analizar config/config.xml desde la plantilla JRF en {0}." }, { "JRF-10010", "El archivo config.xml del dominio {0} no existe." }, { "JRF-10011", "Fallo al analizar el archivo config.xml desde la plantilla JRF." }, { "JRF-10012", "Fallo al recuperar la propiedad para el directorio raíz de componentes comunes." }, { "JRF-10013", "El directorio raíz de Oracle especificado {0} no existe." }, { "JRF-10014", "Fallo al recuperar el nombre del servidor actual. La excepción interna es: {0}." }, { "JRF-10015", "La plataforma del servidor de aplicaciones especificada {0} no está soportada por JRF." }, { "JRF-10024", "JRF no puede determinar la plataforma del servidor de aplicaciones actual." }, { "JRF-10016", "Fallo de inicialización del directorio de configuración del servidor desde el directorio de raíz de Oracle {0} con el directorio de dominio {1} para copiar. La excepción interna es: {2}." }, { "JRF-10017", "No se ha podido llamar a {0} porque el dominio {1} no se ha ampliado con la plantilla JRF." }, { "JRF-10018", "No se ha encontrado el servidor o el cluster \"{0}\"." }, { "JRF-10019", "No se ha podido obtener el bloqueo de edición en el dominio" }, { "JRF-20001", "Leer dominio {0} para aplicar JRF" }, { "JRF-20002", "Actualizar cambios de JRF en el dominio {0} en modo {1}" }, { "JRF-20003", "Aplicar destino de componentes de JRF para \"{0}\"" }, { "JRF-20004", "No se puede copiar {0} en {1}: \"{2}\"" }, { "JRF-20005", "No se han definido las variables de entorno {0}" }, { "JRF-20006", "Copiar archivos de configuración de JRF de {0} en {1}" }, { "JRF-20007", "No se ha podido agregar ayuda para los comandos JRF: \"{0}\"" }, { "JRF-20008", "No se ha leído ningún dominio" }, { "JRF-20009", "No se ha encontrado el servicio o componente de JRF con el tipo \"{0}\" y el nombre \"{1}\"." }, { "JRF-10020", "No se ha podido cargar/instanciar una instancia de soporte de la plataforma del servidor de WebLogic." }, { "JRF-10021", "No se ha podido cargar/instanciar una instancia de soporte de la plataforma del servidor de WebSphere." }, { "JRF-10023", "No se ha podido cargar la propiedad del sistema 'oracle.server.config.dir'." }, { "JRF-10022", "No se ha podido cargar la propiedad del sistema 'oracle.domain.config.dir'." }, { "JRF-20010", "No se ha encontrado {0}." }, { "JRF-20011", "No existe el GUID de nodo o el nodo está vacío en {0}." } };
}
