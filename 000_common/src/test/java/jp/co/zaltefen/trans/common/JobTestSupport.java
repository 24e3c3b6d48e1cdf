package jp.co.zaltefen.trans.common;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jp.co.zaltefen.trans.common.client.TClientMain;
import jp.co.zaltefen.trans.common.server.TServerMain;

import org.eclipse.jetty.server.Server;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 部品のジョブのテストの支え: サーバを JVM に一度だけ起動し(空いているポート、メモリの H2、スキーマファイル)、
 * クライアントの設定(会社 001, ユーザ ADMIN, 言語 ja)を置く. メッセージのダイアログは開いたらすぐ閉じ、
 * その題(メッセージID)と本文を記録する. 確認には confirm の答えを返す. ほかのダイアログは dialogs に渡す.
 */
public final class JobTestSupport {

	/** 開いたメッセージ("メッセージID: 本文") */
	private static final List<String> MESSAGES = new ArrayList<String>();

	/** 確認のダイアログへの答え(true:はい) */
	public static volatile boolean confirm = true;

	/** メッセージでない画面のダイアログが開いたら(画面のスレッドで)受け取る: 入力してボタンを押す */
	public static volatile Consumer<Window> dialogs;

	private static Server server;

	private JobTestSupport() {
	}

	/**
	 * サーバをまだなら起動し、クライアントの設定を置く.
	 *
	 * @param dicon ルートの dicon(例 "006_bg-test.dicon")
	 * @throws Exception 起動の失敗
	 */
	public static synchronized void start(String dicon) throws Exception {
		if (server != null) {
			return;
		}
		SingletonS2ContainerFactory.setConfigPath(dicon);
		server = TServerMain.start(0);
		System.setProperty("trans.server.url", "http://127.0.0.1:" + TServerMain.getPort(server) + "/");
		System.setProperty("trans.company", "001");
		System.setProperty("trans.user", "ADMIN");
		System.setProperty("trans.language", "ja");
		if (!GraphicsEnvironment.isHeadless()) {
			Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
				if (e.getID() == WindowEvent.WINDOW_OPENED) {
					close(((WindowEvent) e).getWindow());
				}
			}, AWTEvent.WINDOW_EVENT_MASK);
		}
	}

	private static void close(Window w) {
		JOptionPane pane = find(w, JOptionPane.class);
		if (!(w instanceof JDialog)) {
			return;
		}
		if (pane == null) {
			Consumer<Window> handler = dialogs;
			if (handler != null) {
				SwingUtilities.invokeLater(() -> {
					try {
						handler.accept(w);
					} finally {
						closeOpen(w);
					}
				});
			}
			return;
		}
		synchronized (MESSAGES) {
			MESSAGES.add(((JDialog) w).getTitle() + ": " + pane.getMessage());
		}
		Object[] options = pane.getOptions();
		if (options != null) {
			pane.setValue(options[confirm ? 0 : Math.min(1, options.length - 1)]);
		} else {
			pane.setValue(confirm ? JOptionPane.YES_OPTION : JOptionPane.NO_OPTION);
		}
		w.dispose();
	}

	/** 閉じなかったダイアログ(受け取り手の誤りでも)は記録して、使う人がウィンドウを閉じるのと同じに閉じる(テストが止まらないように) */
	private static void closeOpen(Window w) {
		if (w.isShowing()) {
			synchronized (MESSAGES) {
				MESSAGES.add("open: " + ((JDialog) w).getTitle());
			}
			w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING));
			if (w.isShowing()) {
				w.dispose();
			}
		}
	}

	/**
	 * @param <T> 部品の型
	 * @param root 探す部品
	 * @param type 型
	 * @return root とその中で最初の type の部品(なければ null)
	 */
	public static <T> T find(Component root, Class<T> type) {
		if (type.isInstance(root)) {
			return type.cast(root);
		}
		if (root instanceof Container) {
			for (Component c : ((Container) root).getComponents()) {
				T t = find(c, type);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}

	/**
	 * @return これまでに開いたメッセージ("メッセージID: 本文")を返して消す
	 */
	public static List<String> messages() {
		synchronized (MESSAGES) {
			List<String> list = new ArrayList<String>(MESSAGES);
			MESSAGES.clear();
			return list;
		}
	}

	/**
	 * 利用者が表の升を編集して打ち、Enter で確定したように(画面のスレッドで呼ぶ).
	 *
	 * @param table 表
	 * @param row 行
	 * @param column 列
	 * @param text 打つ文字
	 */
	public static void type(javax.swing.JTable table, int row, int column, String text) {
		if (!table.editCellAt(row, column)) {
			throw new AssertionError("not editable: " + row + "," + column);
		}
		javax.swing.JTextField field = (javax.swing.JTextField) table.getEditorComponent();
		field.setText(text);
		field.postActionEvent();
	}

	/**
	 * 画面のスレッドで動かし、終わるのを待つ(その間に開いたメッセージは閉じる).
	 *
	 * @param <T> 結果の型
	 * @param action 動かすこと(コントローラを作る、ボタンの処理を呼ぶ...)
	 * @return action の結果
	 * @throws Exception action の例外
	 */
	public static <T> T onEdt(Callable<T> action) throws Exception {
		final Object[] result = new Object[2];
		SwingUtilities.invokeAndWait(() -> {
			try {
				result[0] = action.call();
			} catch (Exception e) {
				result[1] = e;
			}
		});
		if (result[1] != null) {
			throw (Exception) result[1];
		}
		@SuppressWarnings("unchecked")
		T t = (T) result[0];
		return t;
	}

	/**
	 * 別のスレッドで動く処理(requestAsync など)を待つ.
	 *
	 * @param done 終わったか
	 * @throws Exception 10 秒で終わらないとき
	 */
	public static void waitFor(BooleanSupplier done) throws Exception {
		for (int i = 0; i < 200; i++) {
			if (onEdt(() -> done.getAsBoolean())) {
				return;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("timeout");
	}

	/**
	 * メインウィンドウがダブルクリックで開くのと同じに(プログラムIDを置いて)プログラムを開く.
	 *
	 * @param <T> コントローラの型
	 * @param programId プログラムID
	 * @param type コントローラのクラス
	 * @return コントローラ(開けなかったときは null、そのメッセージは messages に残る)
	 * @throws Exception 画面のスレッドの例外
	 */
	public static <T> T open(String programId, Class<T> type) throws Exception {
		return onEdt(() -> type.cast(TClientMain.open(null, new TClientMain.Program(programId, type.getName(), programId))));
	}

	/**
	 * 画面やダイアログの(ほかのパッケージからは見えない)部品.
	 *
	 * @param <T> 部品の型
	 * @param o 画面やダイアログ
	 * @param name 部品の欄の名前
	 * @param type 部品の型
	 * @return 部品
	 */
	public static <T> T field(Object o, String name, Class<T> type) {
		try {
			java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return type.cast(f.get(o));
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
