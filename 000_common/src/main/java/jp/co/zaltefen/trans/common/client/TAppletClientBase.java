package jp.co.zaltefen.trans.common.client;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.GraphicsEnvironment;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingWorker;
import javax.swing.UIManager;
import javax.swing.filechooser.FileNameExtensionFilter;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.except.TRequestException;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.log.ClientLogger;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.SystemUtil;
import jp.co.zaltefen.trans.master.common.TTextValue;

/**
 * クライアントの基底クラス. サーブレットへの要求(送信値・送信オブジェクト・結果)とメッセージ表示を持つ.
 */
public class TAppletClientBase {

	/** 名前を付けずに送ったオブジェクトの名前 */
	public static final String OBJECT = "object";

	/** 名前を付けずに送った一覧の名前 */
	public static final String LIST = "list";

	/** 起動中のプログラム(クライアントの起動が設定する) */
	private static TClientProgramInfo currentProgramInfo = new TClientProgramInfo("");

	/** プログラム情報 */
	private TClientProgramInfo programInfo = currentProgramInfo;

	/** 送信値 */
	private final Map<String, String> sendValues = new LinkedHashMap<String, String>();

	/** 送信オブジェクト */
	private final Map<String, Object> sendObjects = new HashMap<String, Object>();

	/** 最後の応答 */
	private TWire.Reply reply = new TWire.Reply();

	/**
	 * @param info これから作るコントローラのプログラム情報
	 */
	static void setCurrentProgramInfo(TClientProgramInfo info) {
		currentProgramInfo = info;
	}

	// ---------------------------------------------------------------- 送信

	/**
	 * @param key 名前
	 * @param value 値(文字列にして送る. null は送らない)
	 */
	public void addSendValues(String key, Object value) {
		if (value == null) {
			sendValues.remove(key);
		} else if (sendValues.containsKey(key)) {
			// 同じ名前で重ねた値は並べて送る(サーブレットは getParameterValues で受ける)
			int n = 1;
			while (sendValues.containsKey(key + TWire.MORE + n)) {
				n++;
			}
			sendValues.put(key + TWire.MORE + n, String.valueOf(TWire.text(value)));
		} else {
			sendValues.put(key, String.valueOf(TWire.text(value)));
		}
	}

	/**
	 * @param values 名前と値. 値が一覧・オブジェクトのときはオブジェクトとして送る
	 */
	public void addSendValues(Map<String, ? extends Object> values) {
		for (Map.Entry<String, ? extends Object> e : values.entrySet()) {
			Object v = TWire.text(e.getValue());
			if (v == null || v instanceof String) {
				addSendValues(e.getKey(), v);
			} else {
				addSendObject(e.getKey(), e.getValue());
			}
		}
	}

	/**
	 * @param obj 送るオブジェクト
	 */
	public void addSendObject(Object obj) {
		addSendObject(OBJECT, obj);
	}

	/**
	 * @param key 名前
	 * @param obj 送るオブジェクト
	 */
	public void addSendObject(String key, Object obj) {
		sendObjects.put(key, obj);
	}

	/**
	 * @param dto 送る DTO
	 */
	public void addSendDto(Object dto) {
		addSendObject(OBJECT, dto);
	}

	/**
	 * @param key 名前
	 * @param dto 送る DTO
	 */
	public void addSendDto(String key, Object dto) {
		addSendObject(key, dto);
	}

	/**
	 * @param list 送る DTO の一覧
	 */
	public void addSendDtoList(List<?> list) {
		addSendObject(LIST, list);
	}

	/**
	 * @param key 名前
	 * @param list 送る DTO の一覧
	 */
	public void addSendDtoList(String key, List<?> list) {
		addSendObject(key, list);
	}

	/**
	 * @param list 送る一覧
	 */
	public void addSendList(List<?> list) {
		addSendObject(LIST, list);
	}

	/**
	 * 送信値・送信オブジェクトを消す.
	 */
	public void clearSendValues() {
		sendValues.clear();
		sendObjects.clear();
	}

	/**
	 * サーブレットへ要求を送る. 送信値は送ったあと消える.
	 *
	 * @param servletName サーブレット名
	 * @return true:成功 false:サーバでエラー(getErrorCode, errorHandler)
	 * @throws IOException 通信の失敗
	 */
	public boolean request(String servletName) throws IOException {
		return send(servletName, null);
	}

	private boolean send(String servletName, List<File> files) throws IOException {
		Map<String, String> values = new LinkedHashMap<String, String>(sendValues);
		Map<String, Object> objects = new HashMap<String, Object>(sendObjects);
		clearSendValues();
		values.put(TWire.COMPANY, TClientLoginInfo.getSetting("trans.company", ""));
		values.put(TWire.USER, TClientLoginInfo.getSetting("trans.user", ""));
		values.put(TWire.LANGUAGE, TClientLoginInfo.getSetting("trans.language", "ja"));
		values.put(TWire.PROGRAM, programInfo == null ? "" : programInfo.getProgramCode());
		String base = TClientLoginInfo.getSetting("trans.server.url", "http://127.0.0.1:8080/");
		URL url = new URL(base.endsWith("/") ? base + servletName : base + "/" + servletName);
		TWire.Reply r = TWire.post(url, values, objects, files);
		synchronized (this) {
			reply = r;
		}
		return r.errorID == null;
	}

	/**
	 * 要求を別のスレッドで送り、終わったら listener を画面のスレッドで呼ぶ.
	 *
	 * @param servletName サーブレット名
	 * @param listener 終了を受け取る
	 */
	public void requestAsync(final String servletName, final TAsyncListener listener) {
		requestAsync(servletName, null, listener);
	}

	private void requestAsync(final String servletName, final List<File> files, final TAsyncListener listener) {
		new SwingWorker<Boolean, Object>() {

			@Override
			protected Boolean doInBackground() {
				try {
					return send(servletName, files);
				} catch (IOException e) {
					communicationError(e);
					return false;
				}
			}

			@Override
			protected void done() {
				boolean ok;
				try {
					ok = get();
				} catch (Exception e) {
					communicationError(e);
					ok = false;
				}
				if (listener != null) {
					listener.after(ok);
				}
			}
		}.execute();
	}

	private synchronized void communicationError(Exception e) {
		e.printStackTrace();
		reply = new TWire.Reply();
		reply.errorID = e.toString();
	}

	// ---------------------------------------------------------------- 結果

	/**
	 * @return 結果の値(名前 → 値)
	 */
	@SuppressWarnings("rawtypes")
	public Map getResult() {
		return reply.values == null ? new HashMap<String, Object>() : reply.values;
	}

	/**
	 * @param key 名前
	 * @return 結果の値
	 */
	public String getResultValue(String key) {
		Object v = getResult().get(key);
		return v == null ? null : String.valueOf(v);
	}

	/**
	 * @param <T> 行の型(行は値の文字列の並び)
	 * @return 結果の一覧
	 */
	@SuppressWarnings("unchecked")
	public <T extends List<String>> List<T> getResultList() {
		return reply.object instanceof List ? (List<T>) reply.object : new ArrayList<T>();
	}

	/**
	 * @return 結果のオブジェクト
	 */
	public Object getResultObject() {
		return reply.object;
	}

	/**
	 * @return 結果の真偽値
	 */
	public boolean getResultBoolean() {
		return Boolean.TRUE.equals(reply.object) || "true".equals(reply.object);
	}

	/**
	 * @param <T> DTO の型
	 * @param cls DTO のクラス
	 * @return 結果の DTO
	 */
	public <T> T getResultDto(Class<T> cls) {
		return cls.cast(reply.object);
	}

	/**
	 * @param <T> DTO の型
	 * @param cls DTO のクラス
	 * @return 結果の DTO の一覧
	 */
	@SuppressWarnings("unchecked")
	public <T> List<T> getResultDtoList(Class<T> cls) {
		return reply.object == null ? new ArrayList<T>() : (List<T>) reply.object;
	}

	/**
	 * @return 結果がファイルか
	 */
	public boolean isBinaryResponse() {
		return reply.file != null;
	}

	/**
	 * @return 最後の要求のエラーのメッセージID(成功なら null)
	 */
	public String getErrorCode() {
		return reply.errorID;
	}

	/**
	 * @return 最後の要求のエラーのメッセージ
	 */
	public String getErrorMessage() {
		return reply.errorID == null ? null : getMessage(reply.errorID, getErrorArgs());
	}

	/**
	 * @return 最後の要求のエラーのメッセージ引数
	 */
	Object[] getErrorArgs() {
		return reply.errorArgs == null ? new Object[0] : reply.errorArgs;
	}

	// ---------------------------------------------------------------- ファイル

	/**
	 * 帳票などのファイルを受け取って開く.
	 *
	 * @param comp 親
	 * @param servletName サーブレット名
	 * @return true:成功(失敗・通信の失敗はここで表示する)
	 */
	public boolean download(Component comp, String servletName) {
		try {
			if (!request(servletName)) {
				errorHandler(comp);
				return false;
			}
		} catch (IOException e) {
			errorHandler(comp, e);
			return false;
		}
		executeResultFile(comp);
		return true;
	}

	/**
	 * @param comp 親
	 * @param servletName サーブレット名
	 * @param params 送る値
	 * @return true:成功(失敗・通信の失敗はここで表示する)
	 */
	public boolean download(Component comp, String servletName, Map<String, ? extends Object> params) {
		addSendValues(params);
		return download(comp, servletName);
	}

	/**
	 * ファイルを別のスレッドで受け取って開く.
	 *
	 * @param comp 親
	 * @param servletName サーブレット名
	 * @param params 送る値
	 */
	public void downloadAsync(final Component comp, String servletName, Map<String, ? extends Object> params) {
		addSendValues(params);
		requestAsync(servletName, new TAsyncListener() {

			public void after(boolean isSuccess) {
				if (isSuccess) {
					executeResultFile(comp);
				} else {
					errorHandler(comp);
				}
			}
		});
	}

	/**
	 * ファイルを受け取ってフォルダに置く(開かない).
	 *
	 * @param comp 親
	 * @param servletName サーブレット名
	 * @param params 送る値
	 * @param dirPath 置くフォルダ
	 * @return true:成功 false:サーバでエラー(getErrorCode, errorHandler)・通信・書き込みの失敗(ここで表示する)
	 */
	public boolean downloadFileCreateOnly(Component comp, String servletName, Map<String, ? extends Object> params,
		String dirPath) {
		addSendValues(params);
		try {
			if (!request(servletName)) {
				return false;
			}
			if (reply.file != null) {
				File dir = new File(dirPath);
				dir.mkdirs();
				Files.write(new File(dir, reply.fileName).toPath(), reply.file);
			}
		} catch (IOException e) {
			errorHandler(comp, e);
			return false;
		}
		return true;
	}

	/**
	 * 受け取ったファイルを一時フォルダに置いて開く.
	 *
	 * @param comp 親
	 */
	public void executeResultFile(Component comp) {
		if (reply.file == null) {
			return;
		}
		try {
			File file = new File(SystemUtil.getTemporaryDir(), reply.fileName);
			Files.write(file.toPath(), reply.file);
			if (!GraphicsEnvironment.isHeadless() && Desktop.isDesktopSupported()
				&& Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
				try {
					Desktop.getDesktop().open(file);
				} catch (IOException e) {
					// 開くアプリが無い(デスクトップの無い画面など): ファイルは置いたので処理は成功
					ClientLogger.error(file.getPath(), e);
				}
			}
		} catch (IOException e) {
			errorHandler(comp, e);
		}
	}

	/**
	 * ファイルを送る(flag=upload).
	 *
	 * @param comp 親
	 * @param servletName サーブレット名
	 * @param files 送るファイル
	 * @return true:成功(失敗はここで表示する)
	 * @throws IOException 通信の失敗
	 */
	public boolean uploadFiles(Component comp, String servletName, List<File> files) throws IOException {
		if (!sendValues.containsKey("flag")) {
			addSendValues("flag", "upload");
		}
		if (!send(servletName, files)) {
			errorHandler(comp);
			return false;
		}
		return true;
	}

	/**
	 * DAT ファイルを選んで送る.
	 *
	 * @param comp 親
	 * @param servletName サーブレット名
	 * @param params 送る値
	 * @return true:送った false:選ばなかった・失敗(失敗はここで表示する)
	 * @throws IOException 通信の失敗
	 */
	public boolean uploadDAT(Component comp, String servletName, Map<String, ? extends Object> params)
		throws IOException {
		return upload(comp, servletName, params, "dat");
	}

	/**
	 * テキストファイルを選んで送る.
	 *
	 * @param comp 親
	 * @param servletName サーブレット名
	 * @param params 送る値
	 * @return true:送った false:選ばなかった・失敗(失敗はここで表示する)
	 * @throws IOException 通信の失敗
	 */
	public boolean uploadTXT(Component comp, String servletName, Map<String, ? extends Object> params)
		throws IOException {
		return upload(comp, servletName, params, "txt");
	}

	/**
	 * テキストファイルを選び、別のスレッドで送る(flag=upload). 選ばなければ何もしない.
	 *
	 * @param comp 親
	 * @param servletName サーブレット名
	 * @param listener 終了を受け取る
	 */
	public void uploadTXTAsync(Component comp, String servletName, TAsyncListener listener) {
		File file = chooseFile(comp, "txt");
		if (file == null) {
			return;
		}
		if (!sendValues.containsKey("flag")) {
			addSendValues("flag", "upload");
		}
		requestAsync(servletName, Arrays.asList(file), listener);
	}

	private boolean upload(Component comp, String servletName, Map<String, ? extends Object> params, String ext)
		throws IOException {
		File file = chooseFile(comp, ext);
		if (file == null) {
			return false;
		}
		addSendValues(params);
		return uploadFiles(comp, servletName, Arrays.asList(file));
	}

	private File chooseFile(Component comp, String ext) {
		JFileChooser chooser = new JFileChooser();
		chooser.setFileFilter(new FileNameExtensionFilter("*." + ext, ext, ext.toUpperCase()));
		return chooser.showOpenDialog(comp) == JFileChooser.APPROVE_OPTION ? chooser.getSelectedFile() : null;
	}

	// ---------------------------------------------------------------- メッセージ

	/**
	 * @param comp 親
	 * @param messageID メッセージID
	 * @param args メッセージ引数
	 */
	public void showMessage(Component comp, String messageID, Object... args) {
		int type = messageID != null && messageID.startsWith("E") ? JOptionPane.ERROR_MESSAGE
			: messageID != null && messageID.startsWith("W") ? JOptionPane.WARNING_MESSAGE
				: JOptionPane.INFORMATION_MESSAGE;
		JOptionPane.showMessageDialog(comp, getMessage(messageID, args), messageID, type);
	}

	/**
	 * メッセージ(サーバのチェック結果など)をまとめて表示する.
	 *
	 * @param comp 親
	 * @param messages メッセージ
	 */
	public void showListMessage(Component comp, List<String> messages) {
		JOptionPane.showMessageDialog(comp, String.join("\n", messages), null, JOptionPane.WARNING_MESSAGE);
	}

	/**
	 * @param comp 待ちカーソルにする部品
	 */
	public void setWaitCursor(Component comp) {
		comp.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}

	/**
	 * @param comp 通常のカーソルに戻す部品
	 */
	public void setDefaultCursor(Component comp) {
		comp.setCursor(Cursor.getDefaultCursor());
	}

	/**
	 * @param comp 親
	 * @param messageID メッセージID
	 * @param args メッセージ引数
	 * @return true:はい
	 */
	public boolean showConfirmMessage(Component comp, String messageID, Object... args) {
		return JOptionPane.showConfirmDialog(comp, getMessage(messageID, args), messageID,
			JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
	}

	/**
	 * @param comp 親
	 * @param focus 初めにフォーカスを置くボタン
	 * @param messageID メッセージID
	 * @param args メッセージ引数
	 * @return true:はい
	 */
	public boolean showConfirmMessage(Component comp, FocusButton focus, String messageID, Object... args) {
		Object[] options = { UIManager.getString("OptionPane.yesButtonText"),
			UIManager.getString("OptionPane.noButtonText") };
		return JOptionPane.showOptionDialog(comp, getMessage(messageID, args), messageID, JOptionPane.YES_NO_OPTION,
			JOptionPane.QUESTION_MESSAGE, null, options, focus == FocusButton.NO ? options[1] : options[0])
			== JOptionPane.YES_OPTION;
	}

	/**
	 * @param messageID メッセージID
	 * @param args メッセージ引数
	 * @return メッセージ
	 */
	public String getMessage(String messageID, Object... args) {
		return MessageUtil.convertMessage(getLoginLanguage(), messageID, args);
	}

	/**
	 * @param wordID 文言ID
	 * @return 文言
	 */
	public String getWord(String wordID) {
		return MessageUtil.getWord(getLoginLanguage(), wordID);
	}

	/**
	 * @param wordID 文言ID
	 * @return 略称の文言
	 */
	public String getShortWord(String wordID) {
		return MessageUtil.getShortWord(getLoginLanguage(), wordID);
	}

	/**
	 * @param wordIDs 文言ID
	 * @return 文言
	 */
	public String[] getWordList(String[] wordIDs) {
		return MessageUtil.getWordList(getLoginLanguage(), wordIDs);
	}

	/**
	 * 最後の要求のエラーを表示する.
	 */
	public void errorHandler() {
		errorHandler((Component) null);
	}

	/**
	 * 最後の要求のエラーを表示する.
	 *
	 * @param comp 親
	 */
	public void errorHandler(Component comp) {
		showMessage(comp, reply.errorID, getErrorArgs());
	}

	/**
	 * @param comp 親
	 * @param messageID メッセージID
	 * @param args メッセージ引数
	 */
	public void errorHandler(Component comp, String messageID, Object... args) {
		showMessage(comp, messageID, args);
	}

	/**
	 * @param e 例外
	 */
	public void errorHandler(Exception e) {
		errorHandler(null, e, null);
	}

	/**
	 * @param e 例外
	 * @param messageID 業務例外でないときのメッセージID
	 */
	public void errorHandler(Exception e, String messageID) {
		errorHandler(null, e, messageID);
	}

	/**
	 * @param comp 親
	 * @param e 例外
	 */
	public void errorHandler(Component comp, Exception e) {
		errorHandler(comp, e, null);
	}

	/**
	 * 例外を表示する. 業務例外はそのメッセージを、要求の失敗は最後の要求のエラーを、それ以外は messageID を表示する.
	 *
	 * @param comp 親
	 * @param e 例外
	 * @param messageID 業務例外でないときのメッセージID
	 * @param args メッセージ引数
	 */
	public void errorHandler(Component comp, Exception e, String messageID, Object... args) {
		if (e instanceof TRequestException && ((TRequestException) e).getMessageID() == null) {
			errorHandler(comp);
		} else if (e instanceof TException && ((TException) e).getMessageID() != null) {
			showMessage(comp, ((TException) e).getMessageID(), ((TException) e).getMessageArgs());
		} else if (e instanceof TRuntimeException && ((TRuntimeException) e).getMessageID() != null) {
			showMessage(comp, ((TRuntimeException) e).getMessageID(), ((TRuntimeException) e).getMessageArgs());
		} else {
			if (e != null) {
				e.printStackTrace();
			}
			showMessage(comp, messageID != null ? messageID : String.valueOf(e), args);
		}
	}

	// ---------------------------------------------------------------- ログイン・プログラム

	/**
	 * @return ログイン会社コード
	 */
	public String getLoginUserCompanyCode() {
		return TClientLoginInfo.getInstance().getCompanyCode();
	}

	/**
	 * @return ログインユーザコード
	 */
	public String getLoginUserID() {
		return TClientLoginInfo.getInstance().getUserCode();
	}

	/**
	 * @return ログイン言語コード
	 */
	public String getLoginLanguage() {
		return TClientLoginInfo.getSetting("trans.language", "ja");
	}

	/**
	 * @return プログラム情報
	 */
	public TClientProgramInfo getProgramInfo() {
		return programInfo;
	}

	/**
	 * @param programInfo プログラム情報
	 */
	public void setProgramInfo(TClientProgramInfo programInfo) {
		this.programInfo = programInfo;
	}

	/**
	 * @return プログラムコード
	 */
	public String getProgramCode() {
		return programInfo.getProgramCode();
	}

	// ---------------------------------------------------------------- サーブレット・コンボボックス

	/**
	 * @return 要求するサーブレットの名前(使うコントローラが返す)
	 */
	protected String getServletName() {
		return null;
	}

	/**
	 * コンボボックスを空白の項目と map の項目(キー:値, 値:表示文字列)で埋める.
	 *
	 * @param comboBox コンボボックス
	 * @param data 値と表示文字列
	 */
	@SuppressWarnings("rawtypes")
	protected void fillItemsToComboBox(JComboBox comboBox, Map data) {
		fillItemsToComboBox(comboBox, data, true);
	}

	/**
	 * コンボボックスを map の項目(キー:値, 値:表示文字列)で埋める.
	 *
	 * @param comboBox コンボボックス
	 * @param data 値と表示文字列
	 * @param addEmptyItem true:先頭に空白の項目を置く
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	protected void fillItemsToComboBox(JComboBox comboBox, Map data, boolean addEmptyItem) {
		comboBox.removeAllItems();
		if (addEmptyItem) {
			comboBox.addItem(new TTextValue(""));
		}
		for (Object o : data.entrySet()) {
			Map.Entry e = (Map.Entry) o;
			comboBox.addItem(new TTextValue((String) e.getValue(), (String) e.getKey()));
		}
	}

	/**
	 * 値が一致する項目を選ぶ. なければ先頭の項目を選ぶ.
	 *
	 * @param comboBox コンボボックス
	 * @param selectedValue 値
	 */
	@SuppressWarnings("rawtypes")
	protected void setComboBoxSelectedItem(JComboBox comboBox, String selectedValue) {
		if (comboBox.getItemCount() > 0) {
			comboBox.setSelectedIndex(0);
		}
		for (int i = 0; i < comboBox.getItemCount(); i++) {
			if (((TTextValue) comboBox.getItemAt(i)).getValue().equals(selectedValue)) {
				comboBox.setSelectedIndex(i);
				break;
			}
		}
	}

	/**
	 * @param comboBox コンボボックス
	 * @return 選ばれた項目の値(選ばれていなければ "")
	 */
	@SuppressWarnings("rawtypes")
	protected String getComboBoxSelectedValue(JComboBox comboBox) {
		TTextValue tv = (TTextValue) comboBox.getSelectedItem();
		return tv == null ? "" : tv.getValue();
	}
}
