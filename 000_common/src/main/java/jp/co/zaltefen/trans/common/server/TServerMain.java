/*
 * Boots the local server. start initializes the container, runs the schema scripts only when
 * ENV_MST is absent, then finds servlet classes on the classpath and mounts each at "/" plus its
 * simple class name. Uploads are spooled to the tmp folder under the working folder. Jetty listens
 * on the loopback address only.
 */
package jp.co.zaltefen.trans.common.server;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Modifier;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import javax.servlet.MultipartConfigElement;
import javax.servlet.http.HttpServlet;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.h2.tools.RunScript;
import org.seasar.extension.tx.RequestTransaction;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * サーバの起動: コンテナを初期化し、新しいデータベースには schema/&lt;module&gt;.sql を流し、
 * クラスパスのサーブレットをすべて /&lt;サーブレットのクラス名&gt; に置いて、127.0.0.1 の Jetty で待つ.
 * <p>
 * 設定(システムプロパティ): trans.server.port(既定 8080), trans.server.dir(作業フォルダ、既定 一時フォルダの trans-server),
 * trans.dicon, trans.db.url, trans.db.user, trans.db.password.
 */
public class TServerMain {

	/** スキーマを流すモジュールの順 */
	private static final String[] MODULES = { "000_common", "001_zaltefen", "002_trans", "003_account",
		"004_account", "005_account", "006_bg", "007_lm", "008_pc", "009_hb" };

	/** サーブレットを探すパッケージ */
	private static final String PACKAGE = "jp/co/zaltefen/";

	/**
	 * @param args 使わない
	 * @throws Exception 起動の失敗
	 */
	public static void main(String[] args) throws Exception {
		// A non-numeric trans.server.port throws NumberFormatException before anything starts.
		Server server = start(Integer.parseInt(System.getProperty("trans.server.port", "8080")));
		System.out.println("trans server: http://127.0.0.1:" + getPort(server) + "/");
		// Blocks the main thread until the server stops.
		server.join();
	}

	/**
	 * @param port ポート(0 なら空いているポート)
	 * @return 起動したサーバ
	 * @throws Exception 起動の失敗
	 */
	public static Server start(int port) throws Exception {
		SingletonS2ContainerFactory.init();
		createDatabase();

		// With java.io.tmpdir "/tmp" and no trans.server.dir, dir is /tmp/trans-server; making it
		// absolute keeps the resource base and tmp independent of the current folder.
		File dir = new File(System.getProperty("trans.server.dir", new File(System.getProperty("java.io.tmpdir"), "trans-server").getPath())).getAbsoluteFile();
		File tmp = new File(dir, TServerEnv.TMP_DIR.toString());
		tmp.mkdirs();
		ServletContextHandler context = new ServletContextHandler();
		context.setContextPath("/");
		context.setResourceBase(dir.getPath());
		for (Class<? extends HttpServlet> c : findServlets()) {
			// Paths use only the simple class name, so servlet simple names must be unique across
			// packages.
			ServletHolder holder = context.addServlet(c, "/" + c.getSimpleName());
			// Every servlet gets a multipart config in tmp, which TServletBase.fileParts needs for
			// getParts; no size limits are set.
			holder.getRegistration().setMultipartConfig(new MultipartConfigElement(tmp.getPath()));
		}
		// Port 0 makes Jetty choose a free port, which getPort reads back after start.
		Server server = new Server(new InetSocketAddress("127.0.0.1", port));
		server.setHandler(context);
		server.start();
		return server;
	}

	/**
	 * @param server 起動したサーバ
	 * @return 待っているポート
	 */
	public static int getPort(Server server) {
		// The InetSocketAddress constructor creates a single ServerConnector, so index 0 is that
		// connector.
		return ((ServerConnector) server.getConnectors()[0]).getLocalPort();
	}

	/**
	 * ENV_MST がまだなければ、クラスパスの schema/&lt;module&gt;.sql をモジュールの順に流す.
	 *
	 * @throws SQLException SQL の失敗
	 * @throws IOException 読み込みの失敗
	 */
	static void createDatabase() throws SQLException, IOException {
		try (Connection con = RequestTransaction.getConnection()) {
			// Any existing ENV_MST table means the schema is already there, and no script is run.
			try (ResultSet rs = con.getMetaData().getTables(null, null, "ENV_MST", null)) {
				if (rs.next()) {
					return;
				}
			}
			ClassLoader loader = Thread.currentThread().getContextClassLoader();
			// Scripts run in array order; a module without schema/<module>.sql on the classpath is
			// skipped.
			for (String module : MODULES) {
				InputStream in = loader.getResourceAsStream("schema/" + module + ".sql");
				if (in != null) {
					try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
						// A failing script throws SQLException, and the remaining modules are not
						// run.
						RunScript.execute(con, reader);
					}
				}
			}
		}
	}

	/**
	 * @return クラスパス(フォルダ・jar)の jp.co.zaltefen のサーブレットのクラス
	 * @throws IOException 読み込みの失敗
	 */
	@SuppressWarnings("unchecked")
	static List<Class<? extends HttpServlet>> findServlets() throws IOException {
		// The TreeSet drops names found under several roots and sorts them, so servlets are
		// registered in name order.
		TreeSet<String> names = new TreeSet<String>();
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		for (Enumeration<URL> roots = loader.getResources(PACKAGE); roots.hasMoreElements();) {
			URL root = roots.nextElement();
			if ("file".equals(root.getProtocol())) {
				// For the root /app/classes/jp/co/zaltefen, three getParent calls give
				// /app/classes, so the relative names take the same "jp/co/..." form as jar
				// entries.
				Path base = Paths.get(URI.create(root.toString())).getParent().getParent().getParent();
				try (Stream<Path> files = Files.walk(base.resolve(PACKAGE))) {
					files.map(p -> base.relativize(p).toString().replace(File.separatorChar, '/')).forEach(names::add);
				}
			} else if ("jar".equals(root.getProtocol())) {
				JarURLConnection con = (JarURLConnection) root.openConnection();
				// Without caches the JarFile is not the shared cached instance, so closing it here
				// leaves other users of that jar unaffected.
				con.setUseCaches(false);
				try (JarFile jar = con.getJarFile()) {
					for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements();) {
						names.add(e.nextElement().getName());
					}
				}
			}
		}
		List<Class<? extends HttpServlet>> servlets = new ArrayList<Class<? extends HttpServlet>>();
		for (String name : names) {
			// "jp/co/zaltefen/.../TModelServlet.class" and "FooServlet2.class" pass;
			// "TServletBase.class", inner classes such as "FooServlet$1.class", and folders do
			// not.
			if (!name.startsWith(PACKAGE) || !name.matches(".*Servlet[0-9]*\\.class")) {
				continue;
			}
			try {
				// Drops ".class" (6 characters) and turns slashes into dots; the class is not
				// initialized, so skipped classes run no static code.
				Class<?> c = Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader);
				// Only public, concrete HttpServlet subclasses are kept, which excludes the
				// abstract TServletBase.
				if (HttpServlet.class.isAssignableFrom(c) && !Modifier.isAbstract(c.getModifiers())
					&& Modifier.isPublic(c.getModifiers())) {
					servlets.add((Class<? extends HttpServlet>) c);
				}
			} catch (ClassNotFoundException | LinkageError e) {
				// A class that fails to load is reported and skipped, so one broken class does not
				// stop startup.
				System.err.println("servlet not loaded: " + name + ": " + e);
			}
		}
		return servlets;
	}
}
