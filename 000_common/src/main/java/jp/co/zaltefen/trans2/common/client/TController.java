package jp.co.zaltefen.trans2.common.client;

import java.awt.Component;
import java.io.IOException;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

import jp.co.zaltefen.trans.common.client.ModelRequest;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.info.TUserInfo;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.model.Message;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * trans2 の画面のコントローラ. サーバのモデル(マネージャ)をインターフェースとメソッド名で呼ぶ.
 */
public abstract class TController extends TPanelCtrlBase {

	/**
	 * 処理開始(画面を作る). 既定では何もしない(コンストラクタで画面を作るコントローラ).
	 */
	public void start() {
		// 既定では何もしない
	}

	/**
	 * @return 画面(既定は無し)
	 */
	@Override
	public TPanelBusiness getPanel() {
		return null;
	}

	/**
	 * @return 画面
	 */
	public TPanelBusiness getView() {
		return getPanel();
	}

	/**
	 * Excel のデータをファイルに保存して開く
	 * 
	 * @param data Excel のデータ
	 * @param fileName ファイル名
	 * @throws IOException 保存できない
	 */
	public void printOutExcel(byte[] data, String fileName) throws IOException {
		new TPrinter().preview(data, fileName);
	}

	/**
	 * サーバのモデルのメソッドを呼ぶ
	 * 
	 * @param modelClass モデルのインターフェース
	 * @param method メソッド名
	 * @param args 引数
	 * @return メソッドの戻り値
	 * @throws TException サーバでの業務エラー、通信の失敗
	 */
	public Object request(Class modelClass, String method, Object... args) throws TException {
		return ModelRequest.invoke(getProgramInfo(), modelClass, method, args);
	}

	/**
	 * @return ログイン会社
	 */
	public Company getCompany() {
		return TLoginInfo.getCompany();
	}

	/**
	 * @return ログイン会社コード
	 */
	public String getCompanyCode() {
		return getLoginUserCompanyCode();
	}

	/**
	 * @return ログインユーザ
	 */
	public TUserInfo getUser() {
		return TClientLoginInfo.getInstance();
	}

	/**
	 * @return ログインユーザコード
	 */
	public String getUserCode() {
		return getLoginUserID();
	}

	/**
	 * @return メッセージの親(画面)
	 */
	protected Component getMessageParent() {
		return getPanel();
	}

	/**
	 * @param messageID メッセージID
	 * @param args メッセージ引数
	 */
	public void showMessage(String messageID, Object... args) {
		showMessage(getMessageParent(), messageID, args);
	}

	/**
	 * @param messageID メッセージID
	 * @param args メッセージ引数
	 * @return true:はい
	 */
	public boolean showConfirmMessage(String messageID, Object... args) {
		return showConfirmMessage(getMessageParent(), messageID, args);
	}

	/**
	 * @param focus 初めにフォーカスを置くボタン
	 * @param messageID メッセージID
	 * @param args メッセージ引数
	 * @return true:はい
	 */
	public boolean showConfirmMessage(FocusButton focus, String messageID, Object... args) {
		return showConfirmMessage(getMessageParent(), focus, messageID, args);
	}

	/**
	 * @param comp 親
	 * @param focus 初めにフォーカスを置くボタン
	 * @param messageID メッセージID
	 * @param args メッセージ引数
	 * @return true:はい
	 */
	public boolean showConfirmMessage(Component comp, FocusButton focus, String messageID, Object... args) {
		Object[] options = { UIManager.getString("OptionPane.yesButtonText"), UIManager.getString("OptionPane.noButtonText") };
		int answer = JOptionPane.showOptionDialog(comp, getMessage(messageID, args), messageID, JOptionPane.YES_NO_OPTION,
			JOptionPane.QUESTION_MESSAGE, null, options, focus == FocusButton.NO ? options[1] : options[0]);
		return answer == JOptionPane.YES_OPTION;
	}

	/**
	 * 複数のメッセージをまとめて表示する
	 * 
	 * @param comp 親
	 * @param messages メッセージ
	 */
	public void showMessageList(Component comp, List<Message> messages) {
		StringBuilder sb = new StringBuilder();
		for (Message message : messages) {
			if (sb.length() > 0) {
				sb.append('\n');
			}
			sb.append(getMessage(message.getMessageID(), message.getArgs()));
		}
		JOptionPane.showMessageDialog(comp, sb.toString());
	}
}
