package com.brivoza.runtime.generator;

import com.brivoza.base.spec.GeneratedSpecCollection;
import com.brivoza.base.spec.PObject;
import com.brivoza.base.spec.SpecReference;
import com.brivoza.base.spec.SpecType;
import com.brivoza.base.spec.TableInfo;
import com.brivoza.base.util.UserLoginInfo;
import com.brivoza.database.impl.signon.JDBSignon;
import com.brivoza.database.services.spec.IWebJITIFactory;
import com.brivoza.runtime.generator.GUI.GeneratorFrame;
import com.brivoza.runtime.generator.GUI.LoginDialog;
import com.brivoza.runtime.generator.model.GeneratorModel;
import com.brivoza.runtime.generator.view.GenerateTableView;
import com.brivoza.runtime.generator.view.InitialView;
import com.brivoza.runtime.generator.webjiti.WebJITI;
import com.brivoza.system.security.Session;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import standin.enterprise.EnterpriseServer;

/**
 * The Generator jobs of GeneratorTest, each run by GeneratorSite in a JVM of its own (the settings,
 * caches and window of the Generator are per JVM): arguments job and the stand-in's port, system
 * property default_path the site's folder. The enterprise server stand-in runs in the same JVM
 * for the sign-ons. The dialogs the Generator shows are answered with their first button (the
 * login dialog with user JDE), and written to the output as "DIALOG title: message".
 */
public final class GeneratorScenarios
{
   /**
    * 90 seconds for each named thread to start and end.
    */
   private static final long WAIT_MILLIS = 90000;

   private GeneratorScenarios()
   {
   }

   public static void main(String[] args)
   {
      // Stays 1 unless the job returns without throwing.
      int status = 1;
      EnterpriseServer server = null;
      try
      {
         String dir = System.getProperty("default_path");
         // Started before the job, since every sign-on goes through it; args[1] is its port.
         server = EnterpriseServer.start(dir + File.separator + "users.properties", Integer.parseInt(args[1]));
         if ("window".equals(args[0]))
         {
            window();
         }
         else if ("batch".equals(args[0]))
         {
            batch(dir);
         }
         else if ("webjiti".equals(args[0]))
         {
            webjiti();
         }
         else if ("bulk".equals(args[0]))
         {
            bulk();
         }
         else if ("apps".equals(args[0]))
         {
            apps(dir);
         }
         else
         {
            throw new IllegalArgumentException("No job " + args[0]);
         }
         status = 0;
      }
      catch (Throwable t)
      {
         // Printed to System.out, so the trace comes in the same output as the DIALOG lines.
         t.printStackTrace(System.out);
      }
      finally
      {
         // Null when start itself failed.
         if (null != server)
         {
            server.stop();
         }
      }
      // Flushed before exit, so the reader of the output sees every line.
      System.out.flush();
      System.err.flush();
      // the window and the web server's threads would keep the JVM up
      System.exit(status);
   }

   /**
    * The window opens (Generator.main), connects in direct mode through its Connect view,
    * and its Generate menu generates table F55ITEM.
    */
   private static void window() throws Exception
   {
      Generator.main(new String[] {"-nodiag"});
      // frame() throws unless the window is showing by the time main returns.
      GeneratorFrame frame = frame();
      // Started before connect, so the login dialog that connect brings up is answered.
      answerDialogs();
      connect(frame);
      click(menuItem(frame, "Generate", "Tables"));
      // Swing components are touched only on the event thread; invokeAndWait rethrows what the
      // block throws.
      SwingUtilities.invokeAndWait(() -> {
         GenerateTableView view = find(frame, GenerateTableView.class);
         if (!view.isShowing())
         {
            throw new IllegalStateException("The Tables view is not shown");
         }
         find(view, JTextField.class).setText("F55ITEM");
         button(view, "Start").doClick();
      });
      // The Start button runs the generation in this thread; the job ends only when it does.
      join("Tables generation");
   }

   /**
    * A Generator with its window, connected through its engine, generates the objects of a
    * batch file through processCommand("Bulk Generation").
    */
   private static void batch(String dir) throws Exception
   {
      Generator generator = GeneratorFactory.getFactory().createGenerator();
      generator.init(false);
      answerDialogs();
      GeneratorModel model = generator.getModel();
      model.setUserInfo(new UserLoginInfo("JDE", "JDE", "TESTENV", "*ALL"));
      model.setDirectGen(true);
      model.setLocalSpecs();
      model.addLanguage("  ");
      // This job connects through the engine, not the Connect view, so no login dialog is
      // expected.
      if (!generator.getGenEngine().makeConnection(model))
      {
         throw new IllegalStateException("The Generator did not connect");
      }
      String file = Paths.get(dir, "batch.txt").toString();
      Files.writeString(Paths.get(file), "TABLE F55ITEM\nDD LITM\nDD NOSUCH\n");
      model.setBulkGenFile(file);
      generator.processCommand("Bulk Generation");
      // join waits for each thread to start, so the generation thread is still caught if it starts
      // after the read thread has ended.
      join("bulkGenRead");
      join("All Objects generation");
   }

   /**
    * A Generator with its window, not connected, generates the applications of a bulk
    * file through processCommand("Bulk Generation"), reading their specs from specs.zip; all
    * applications reading GenApp.ini.
    */
   private static void apps(String dir) throws Exception
   {
      Generator generator = GeneratorFactory.getFactory().createGenerator();
      generator.init(false);
      answerDialogs();
      GeneratorModel model = generator.getModel();
      model.setUserInfo(new UserLoginInfo("JDE", "JDE", "TESTENV", "*ALL"));
      model.setDirectGen(true);
      // Specs come from the zip; this job makes no connection.
      model.setZipFileName(Paths.get(dir, "specs.zip").toString());
      model.addLanguage("  ");
      String file = Paths.get(dir, "apps.txt").toString();
      Files.writeString(Paths.get(file), "APP P55DEMO\nAPP P55TWO\nAPP P55NONE\nALL APPS\n");
      model.setBulkGenFile(file);
      generator.processCommand("Bulk Generation");
      join("bulkGenRead");
      join("All Objects generation");
   }

   /**
    * Generation on demand: the WebJITI of a signed-on session, made by the factory the
    * serialized spec map loads by name, generates table F55ITEM.
    */
   private static void webjiti() throws Exception
   {
      Session session = JDBSignon.signon("JDE", "JDE", "TESTENV", "*ALL");
      // Loaded by name, as the serialized spec map loads it, not through a compile-time reference.
      Class factoryClass = Class.forName("com.brivoza.runtime.generator.webjiti.WebJITIFactoryImpl");
      IWebJITIFactory factory = (IWebJITIFactory) factoryClass.getMethod("getWebJITIFactoryImpl").invoke(null);
      WebJITI jiti = (WebJITI) factory.getWebJITIInstance(session);
      List refs = new ArrayList();
      refs.add(new SpecReference("F55ITEM", SpecType.TABLE));
      GeneratedSpecCollection generated = jiti.generate(refs);
      for (Iterator it = generated.getGeneratedSpecObjMap().entrySet().iterator(); it.hasNext();)
      {
         Map.Entry entry = (Map.Entry) it.next();
         SpecReference ref = (SpecReference) entry.getKey();
         Object spec = ((PObject) entry.getValue()).getRecycledObject();
         // A TableInfo is printed by its fields; any other spec as String.valueOf.
         String text = spec instanceof TableInfo ? ((TableInfo) spec).getTableSQLName() + " "
            + ((TableInfo) spec).getTablePrefix() + " " + ((TableInfo) spec).getColumns() + " "
            + ((TableInfo) spec).getPrimaryKeys() : String.valueOf(spec);
         System.out.println("GENERATED " + ref.getName() + " " + ref.getType() + ": " + text);
      }
   }

   /**
    * The window connects, taking BulkGen.txt from the default_path folder, and its
    * File > Bulk Generation generates what the file names.
    */
   private static void bulk() throws Exception
   {
      Generator.main(new String[] {"-nodiag"});
      GeneratorFrame frame = frame();
      answerDialogs();
      connect(frame);
      click(menuItem(frame, "File", "Bulk Generation"));
      join("bulkGenRead");
      join("All Objects generation");
   }

   private static GeneratorFrame frame()
   {
      // getFrames also returns frames that are not showing, so only a showing GeneratorFrame
      // counts.
      for (Frame f : Frame.getFrames())
      {
         if (f instanceof GeneratorFrame && f.isShowing())
         {
            return (GeneratorFrame) f;
         }
      }
      throw new IllegalStateException("The Generator window is not open");
   }

   /** Chooses direct generation on the Connect view and connects (the login dialog is answered). */
   private static void connect(GeneratorFrame frame) throws Exception
   {
      SwingUtilities.invokeAndWait(() -> {
         InitialView view = find(frame, InitialView.class);
         button(view, "Direct Generation").doClick();
         button(view, "Connect").doClick();
      });
      join("ConectionThread");
   }

   private static JMenuItem menuItem(GeneratorFrame frame, String menu, String item)
   {
      // Only the items directly under each top-level menu are searched; getItem returns null for
      // separators.
      for (int i = 0; i < frame.getJMenuBar().getMenuCount(); i++)
      {
         JMenu m = frame.getJMenuBar().getMenu(i);
         if (menu.equals(m.getText()))
         {
            for (int j = 0; j < m.getItemCount(); j++)
            {
               JMenuItem mi = m.getItem(j);
               if (null != mi && item.equals(mi.getText()))
               {
                  return mi;
               }
            }
         }
      }
      throw new IllegalStateException("No menu item " + menu + " > " + item);
   }

   private static void click(JMenuItem item) throws Exception
   {
      SwingUtilities.invokeAndWait(() -> {
         // doClick on a disabled item fires nothing, so the job would wait out join's deadline.
         if (!item.isEnabled())
         {
            throw new IllegalStateException("The menu item " + item.getText() + " is disabled");
         }
         item.doClick();
      });
   }

   /**
    * Depth-first, first match. Below the top it returns null; it throws only when the root is a
    * Frame or a JDialog.
    */
   private static <T extends Component> T find(Container root, Class<T> type)
   {
      for (Component c : root.getComponents())
      {
         if (type.isInstance(c))
         {
            return type.cast(c);
         }
         if (c instanceof Container)
         {
            T found = find((Container) c, type);
            if (null != found)
            {
               return found;
            }
         }
      }
      if (root instanceof Frame || root instanceof JDialog)
      {
         throw new IllegalStateException("No " + type.getSimpleName() + " in " + root);
      }
      return null;
   }

   /** @return the button of the given text or action command under root. */
   private static AbstractButton button(Container root, String name)
   {
      for (Component c : root.getComponents())
      {
         // Matches the text or the action command, for buttons whose label differs from their
         // command.
         if (c instanceof AbstractButton && (name.equals(((AbstractButton) c).getText())
                                             || name.equals(((AbstractButton) c).getActionCommand())))
         {
            return (AbstractButton) c;
         }
         if (c instanceof Container)
         {
            AbstractButton found = button((Container) c, name);
            if (null != found)
            {
               return found;
            }
         }
      }
      return null;
   }

   /**
    * Fields are added in component order, which answer relies on; a JTextField's children are not
    * searched.
    */
   private static List<JTextField> fields(Container root, List<JTextField> into)
   {
      for (Component c : root.getComponents())
      {
         if (c instanceof JTextField)
         {
            into.add((JTextField) c);
         }
         else if (c instanceof Container)
         {
            fields((Container) c, into);
         }
      }
      return into;
   }

   /** Waits for the thread of the name to start, then for it to end. */
   private static void join(String name) throws InterruptedException
   {
      // One deadline covers both waiting for the start and the join.
      long end = System.currentTimeMillis() + WAIT_MILLIS;
      while (System.currentTimeMillis() < end)
      {
         // A thread that has already ended before it is seen is reported as not started.
         for (Thread t : Thread.getAllStackTraces().keySet())
         {
            if (name.equals(t.getName()))
            {
               // At least 1 millisecond: join(0) would wait forever.
               t.join(Math.max(1, end - System.currentTimeMillis()));
               if (t.isAlive())
               {
                  throw new IllegalStateException("The thread " + name + " did not end");
               }
               return;
            }
         }
         Thread.sleep(50);
      }
      throw new IllegalStateException("The thread " + name + " did not start");
   }

   /**
    * Answers each dialog the Generator shows, as a user pressing its first button would, once it has
    * shown for half a second: a modal dialog shown from a worker thread and closed before that thread
    * waits on it leaves the thread waiting.
    */
   private static void answerDialogs()
   {
      // Windows are tracked by identity; answered keeps each dialog to a single answer.
      Set<Window> answered = Collections.newSetFromMap(new IdentityHashMap<Window, Boolean>());
      Map<Window, Long> seen = new IdentityHashMap<Window, Long>();
      Thread answerer = new Thread(() -> {
         try
         {
            while (true)
            {
               // Windows are scanned on the event thread, where the dialogs are answered.
               SwingUtilities.invokeAndWait(() -> {
                  for (Window w : Window.getWindows())
                  {
                     if (w instanceof JDialog && w.isShowing() && !answered.contains(w)
                           && System.currentTimeMillis() - seen.computeIfAbsent(w, k -> System.currentTimeMillis()) >= 500
                           && answered.add(w))
                     {
                        answer((JDialog) w);
                     }
                  }
               });
               Thread.sleep(100);
            }
         }
         catch (Exception e)
         {
            e.printStackTrace(System.out);
         }
      }, "dialog answerer");
      // A daemon, so the loop, which ends only on an exception, does not keep the JVM up.
      answerer.setDaemon(true);
      answerer.start();
   }

   private static void answer(JDialog dialog)
   {
      if (dialog instanceof LoginDialog)
      {
         // The first four fields take user, password, environment and role in order; fewer fields
         // throw.
         List<JTextField> fields = fields(dialog.getContentPane(), new ArrayList<JTextField>());
         String[] values = {"JDE", "JDE", "TESTENV", "*ALL"};
         for (int i = 0; i < values.length; i++)
         {
            fields.get(i).setText(values[i]);
         }
         button(dialog.getContentPane(), "OK").doClick();
         return;
      }
      // The content pane is neither a Frame nor a JDialog, so find returns null here instead of
      // throwing.
      JOptionPane pane = find(dialog.getContentPane(), JOptionPane.class);
      if (null == pane)
      {
         System.out.println("DIALOG " + dialog.getTitle());
         dialog.dispose();
         return;
      }
      System.out.println("DIALOG " + dialog.getTitle() + ": " + pane.getMessage());
      Object[] options = pane.getOptions();
      // Setting the value closes the dialog the pane belongs to; OK_OPTION when the pane has no
      // custom options.
      pane.setValue(null != options && options.length > 0 ? options[0] : Integer.valueOf(JOptionPane.OK_OPTION));
   }
}
