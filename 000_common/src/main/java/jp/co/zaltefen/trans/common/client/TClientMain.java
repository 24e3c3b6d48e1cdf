/*
 * Starts a Swing launcher. main reads programs.txt from the classpath, keeps the entries whose
 * controller class can be found, and shows them in a list window on the event thread.
 * Double-clicking a row calls open, which sets the current program info shared through
 * TAppletClientBase, creates the controller by reflection, calls start if it exists, takes
 * exclusive control when the controller implements TExclusive, and shows the screen returned by
 * view in a new window. The current program code is reset to empty in finally, so it is set only
 * while the controller is being created.
 */
package jp.co.zaltefen.trans.common.client;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import jp.co.zaltefen.trans.common.except.ClientErrorHandler;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;

/**
 * クライアントの起動: programs.txt のプログラムのうちコントローラのクラスがあるものを一覧にし、
 * 選んだプログラムのコントローラを作り(start があれば呼び)、その画面をウィンドウに表示する.
 * <p>
 * 設定は TClientLoginInfo(client.properties またはシステムプロパティ).
 */
public class TClientMain {

	/**
	 * 一覧の一行.
	 */
	public static class Program {

		/**
		 * Program code, used in the list text, the window title and the program info.
		 */
		final String id;

		/**
		 * Fully qualified controller class name, created reflectively by open.
		 */
		final String className;

		/**
		 * Free text from the third column; empty when the line has only two columns.
		 */
		final String title;

		public Program(String id, String className, String title) {
			this.id = id;
			this.className = className;
			this.title = title;
		}

		@Override
		public String toString() {
			// For example, id "P01", class "a.b.FooCtrl" and title "Sales" give "P01  Sales
			// (FooCtrl)".
			return id + "  " + title + "  (" + className.substring(className.lastIndexOf('.') + 1) + ")";
		}
	}

	/**
	 * @param args 使わない
	 * @throws IOException programs.txt が読めないとき
	 */
	public static void main(String[] args) throws IOException {
		// The list is read on the calling thread before any window exists, so an IOException
		// leaves main without showing anything.
		final List<Program> programs = loadPrograms();
		// The Swing components are created on the event dispatch thread.
		SwingUtilities.invokeLater(new Runnable() {

			public void run() {
				showMainWindow(programs);
			}
		});
	}

	/**
	 * @return programs.txt のプログラムのうち、コントローラのクラスがあるもの
	 * @throws IOException programs.txt が読めないとき
	 */
	static List<Program> loadPrograms() throws IOException {
		List<Program> programs = new ArrayList<Program>();
		try (BufferedReader in = new BufferedReader(new InputStreamReader(
			TClientMain.class.getResourceAsStream("/programs.txt"), StandardCharsets.UTF_8))) {
			for (String line; (line = in.readLine()) != null;) {
				// Splits into at most three columns, so the title keeps its inner spaces: "P01
				// a.b.FooCtrl Sales Report" gives the title "Sales Report". A blank line gives one
				// column and is skipped.
				String[] cols = line.trim().split("\\s+", 3);
				if (cols.length < 2) {
					continue;
				}
				try {
					// Passing false checks only that the class exists, without running its static
					// initializers.
					Class.forName(cols[1], false, TClientMain.class.getClassLoader());
					programs.add(new Program(cols[0], cols[1], cols.length > 2 ? cols[2] : ""));
				} catch (ClassNotFoundException | LinkageError e) {
					// ビルドにないプログラムは出さない
				}
			}
		}
		return programs;
	}

	private static void showMainWindow(List<Program> programs) {
		DefaultListModel<Program> model = new DefaultListModel<Program>();
		for (Program p : programs) {
			model.addElement(p);
		}
		final JList<Program> list = new JList<Program>(model);
		list.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseClicked(MouseEvent e) {
				// Only a double click opens a program; a single click just selects it.
				if (e.getClickCount() == 2 && list.getSelectedValue() != null) {
					open(list, list.getSelectedValue());
				}
			}
		});
		JFrame frame = new JFrame("trans");
		// Closing the launcher ends the JVM, and with it every program window.
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().add(new JScrollPane(list), BorderLayout.CENTER);
		frame.setSize(700, 600);
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
	}

	/**
	 * プログラムのコントローラを作り、その画面を新しいウィンドウに出す.
	 *
	 * @param parent 親
	 * @param program プログラム
	 * @return コントローラ
	 */
	public static Object open(Component parent, Program program) {
		try {
			// Set before the constructor so that the controller's construction and start can read
			// the program code.
			TAppletClientBase.setCurrentProgramInfo(new TClientProgramInfo(program.id));
			// The controller needs a public no-argument constructor; if it has none, the
			// NoSuchMethodException is reported in a dialog below.
			Object ctrl = Class.forName(program.className).getConstructor().newInstance();
			try {
				// trans2 のコントローラは start で画面を作る
				ctrl.getClass().getMethod("start").invoke(ctrl);
			} catch (NoSuchMethodException e) {
				// start のないコントローラはコンストラクタで画面を作る
			}
			// 排他するプログラムは開く前に排他をとり、閉じたら外す
			final TExclusiveControlMethod exclusive = ctrl instanceof TExclusive ? ((TExclusive) ctrl).getExclusiveControlMethod() : null;
			if (exclusive != null) {
				// Exclusive control is taken before the window appears; if exclude throws a
				// TException, no window opens and the error handler reports it.
				exclusive.exclude();
			}
			Component view = view(ctrl);
			JFrame frame = new JFrame(program.id + " " + program.title);
			frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			if (exclusive != null) {
				// windowClosed fires after the DISPOSE_ON_CLOSE disposal, so the exclusion is
				// released once the window is gone.
				frame.addWindowListener(new WindowAdapter() {
					@Override
					public void windowClosed(WindowEvent e) {
						try {
							exclusive.cancelExclude();
						} catch (TException ex) {
							ClientErrorHandler.handledException(ex);
						}
					}
				});
			}
			frame.getContentPane().add(view, BorderLayout.CENTER);
			frame.pack();
			frame.setLocationRelativeTo(parent);
			frame.setVisible(true);
			return ctrl;
		} catch (TException e) {
			ClientErrorHandler.handledException(e);
		} catch (InvocationTargetException e) {
			// Unwraps exceptions thrown inside the constructor or start, so the dialog shows the
			// controller's own error.
			e.getCause().printStackTrace();
			JOptionPane.showMessageDialog(parent, String.valueOf(e.getCause()), program.id, JOptionPane.ERROR_MESSAGE);
		} catch (ReflectiveOperationException | RuntimeException e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(parent, String.valueOf(e), program.id, JOptionPane.ERROR_MESSAGE);
		} finally {
			// Runs on success and on failure alike.
			TAppletClientBase.setCurrentProgramInfo(new TClientProgramInfo(""));
		}
		return null;
	}

	/**
	 * @param ctrl コントローラ
	 * @return コントローラの画面(getPanel、なければ getView・getMainView)
	 * @throws ReflectiveOperationException 画面を返すメソッドがないとき
	 */
	private static Component view(Object ctrl) throws ReflectiveOperationException {
		// TPanelCtrlBase subclasses are asked directly for their panel; reflection is used only
		// for other controllers.
		if (ctrl instanceof TPanelCtrlBase) {
			return ((TPanelCtrlBase) ctrl).getPanel();
		}
		// Tries the names in this order and accepts only a method whose return type is a
		// Component; a method of that name returning anything else is skipped.
		for (String name : new String[] { "getView", "getMainView", "getPanel" }) {
			try {
				Method m = ctrl.getClass().getMethod(name);
				if (Component.class.isAssignableFrom(m.getReturnType())) {
					return (Component) m.invoke(ctrl);
				}
			} catch (NoSuchMethodException e) {
				// 次の名前
			}
		}
		// Thrown when no name matched; open catches it and shows it in an error dialog.
		throw new NoSuchMethodException(ctrl.getClass().getName() + ".getPanel()");
	}
}
