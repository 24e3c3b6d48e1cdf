/*
 * Controls the ship master dialog: it builds the dialog, fills it from a map of record values,
 * validates input, and sends the record to HB0110ShipMasterServlet for insert or update. The flag
 * passed at construction decides between adding and editing, and it is reused for the
 * duplicate-code check, the servlet action and where focus goes. Every request follows the pattern
 * from TAppletClientBase: parameters are added with addSendValues or addSendList, request sends
 * them to a named servlet, and getResult or getResultList reads the reply. The ship company code
 * is resolved through REF0000CommonSearchServlet, either by a search dialog or when its field is
 * verified.
 */
package jp.co.zaltefen.trans.agency.hb.ui;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

public class HB0110ShipMasterDialogCtrl extends TAppletClientBase {

	// 画面
	HB0110ShipMasterDialog dialog;

	// プログラムID
	private static final String PROGRAM_ID = "HB0110";

	// サーブレット名称
	private static final String TRAGET_SERVLET = "HB0110ShipMasterServlet";

	// サーブレット名称
	private static final String SEARCH_SERVLET = "REF0000CommonSearchServlet";

	// スペース文字
	private static final String EMPTY = "";

	// 追加フラッグ(true:追加、false:修正)
	private boolean flag;

	/**
	 * デフォルトコンストラクタ
	 */
	HB0110ShipMasterDialogCtrl() {

	}

	/**
	 * コンストラクタ
	 * 
	 * @param parent 親フレーム
	 * @param flag 登録区分
	 * @param titleFlag タイトルフラグ
	 * @param strTitleID タイトル画面ID
	 */
	HB0110ShipMasterDialogCtrl(Frame parent, boolean flag, String titleFlag, String strTitleID) {
		// titleFlag picks the initial title message for insert, update or copy, and the next step
		// replaces that title with strTitleID.
		if ("insert".equals(titleFlag)) {
			// 画面初期化
			dialog = new HB0110ShipMasterDialog(parent, true, this, "C01698");
		} else if ("update".equals(titleFlag)) {
			// 画面初期化
			dialog = new HB0110ShipMasterDialog(parent, true, this, "C00977");
		} else if ("copy".equals(titleFlag)) {
			// 画面初期化
			dialog = new HB0110ShipMasterDialog(parent, true, this, "C01738");
		}

		dialog.setLangMessageID(strTitleID);

		// 追加フラッグ
		this.flag = flag;

		// When adding, focus starts on ship code, otherwise on ship name; doSubmit makes the same
		// choice after a failed save request.
		if (this.flag) {
			dialog.ctrlShipCode.requestTextFocus();
		} else {
			dialog.ctrlShipName.requestTextFocus();
		}
		// ダイアログを閉じたときの処理
		dialog.addWindowListener(new WindowAdapter() {

			// Closing the window counts as cancelling: isSettle is cleared and the dialog is only
			// hidden, so the controller can still read its state afterwards.
			public void windowClosing(WindowEvent ev) {
				// ダイアログを閉じる
				dialog.isSettle = false;
				dialog.setVisible(false);
			}
		}

		);
	}

	/**
	 * Dialog表示
	 */
	void show() {
		// The dialog is created modal, so setVisible(true) blocks until it is hidden, and code
		// after show sees the final isSettle.
		dialog.setVisible(true);
	}

	/**
	 * 画面へ値をセットする
	 * 
	 * @param map
	 * @throws ParseException
	 */
	void setValues(Map map) throws ParseException {

		// 船コード
		dialog.ctrlShipCode.setValue((String) map.get("vesCode"));

		// 船名称
		dialog.ctrlShipName.setValue((String) map.get("vesName"));

		// 船略称
		dialog.ctrlShipAbbreviationName.setValue((String) map.get("vesName_S"));

		// 船検索名称
		dialog.ctrlShipSearchName.setValue((String) map.get("vesReading"));

		// 船会社コード
		dialog.ctrlShipCompany.setValue((String) map.get("triCode"));

		// 開始日
		dialog.dtBeginDate.setValue(DateUtil.toYMDDate((String) map.get("strDate")));

		// 終了日
		dialog.dtEndDate.setValue(DateUtil.toYMDDate((String) map.get("endDate")));

		// 船会社コード正式名称
		dialog.ctrlShipCompany.setNoticeValue((String) map.get("triName_S"));

		// 可変・不変処理
		dialog.ctrlShipCode.setEditable(!"update".equals(map.get("flag")));

	}

	/**
	 * Dialog非表示
	 */
	void disposeDialog() {
		// 画面非表示
		dialog.setVisible(false);
	}

	/**
	 * 登録ボタンが押下されたかどうかを返す
	 * 
	 * @return true:押下された
	 */
	boolean isSettle() {
		// This is true after a settle press even if that submit failed, unless the user then
		// pressed return or closed the window.
		return dialog.isSettle;
	}

	/**
	 * 入力値チェックを行う。
	 * 
	 * @return boolean
	 */
	boolean checkDialog() {

		// 船コードが未入力の場合
		if (Util.isNullOrEmpty(dialog.ctrlShipCode.getValue())) {
			// エラーメッセージ表示
			super.showMessage(dialog, "I00002", new Object[] { "C00578" });
			// フォーカス設定
			dialog.ctrlShipCode.requestTextFocus();
			// Checks stop at the first failure, show one message and move focus to that field, in
			// the same order as the fields' tab order.
			return false;
		}

		// 登録時、船コードが既に存在の場合
		if (flag && checkCode()) {
			// The duplicate check runs only when adding and makes a server call; if that request
			// fails, checkCode returns false and the checks go on.
			super.showMessage(dialog, "W00005", new Object[] { dialog.ctrlShipCode.getValue() });
			dialog.ctrlShipCode.requestTextFocus();
			return false;
		}

		// 船名称が未入力の場合
		if (Util.isNullOrEmpty(dialog.ctrlShipName.getValue())) {
			// エラーメッセージ表示
			super.showMessage(dialog, "I00002", new Object[] { "C00577" });
			// フォーカス設定
			dialog.ctrlShipName.requestTextFocus();
			return false;
		}

		// 船略称が未入力の場合
		if (Util.isNullOrEmpty(dialog.ctrlShipAbbreviationName.getValue())) {
			// エラーメッセージ表示
			super.showMessage(dialog, "I00002", new Object[] { "C00325" });
			// フォーカス設定
			dialog.ctrlShipAbbreviationName.requestTextFocus();
			return false;
		}

		// 船検索名称が未入力の場合
		if (Util.isNullOrEmpty(dialog.ctrlShipSearchName.getValue())) {
			// エラーメッセージ表示
			super.showMessage(dialog, "I00002", new Object[] { "C00579" });
			// フォーカス設定
			dialog.ctrlShipSearchName.requestTextFocus();
			return false;
		}

		// 船会社コードが未入力の場合
		if (Util.isNullOrEmpty(dialog.ctrlShipCompany.getValue())) {
			// エラーメッセージ表示
			super.showMessage(dialog, "I00002", new Object[] { "C00663" });
			// フォーカス設定
			dialog.ctrlShipCompany.requestTextFocus();
			return false;
		}

		// 開始日の未入力チェック
		if (dialog.dtBeginDate.getValue() == null) {
			// Both dates are required, and an empty calendar returns null.
			super.showMessage(dialog, "W00034", new Object[] { "C00055" });
			dialog.dtBeginDate.requestTextFocus();
			return false;
		}

		// 終了日の未入力チェック
		if (dialog.dtEndDate.getValue() == null) {
			super.showMessage(dialog, "W00034", new Object[] { "C00261" });
			dialog.dtEndDate.requestTextFocus();
			return false;
		}

		// 開始日が終了日よりも未来日付の場合
		if (dialog.dtBeginDate.getValue() != null && dialog.dtEndDate.getValue() != null
			&& !Util.isSmallerThenByYMD(dialog.dtBeginDate.getValue(), dialog.dtEndDate.getValue())) {
			// When Util.isSmallerThenByYMD returns false for the pair, for example a begin date in
			// a later month than the end date, the range is rejected and focus goes to the begin
			// date.
			super.showMessage(dialog, "W00035", new Object[] { "" });
			dialog.dtBeginDate.requestTextFocus();
			return false;
		}

		return true;

	}

	/**
	 * 船画面に入力されたデータを取得する
	 * 
	 * @return TreeMap 船画面に入力されたデータ
	 */
	Map getDataList() {
		// The keys match those read by setValues and by modify, and the dates are turned into
		// strings through DateUtil.toYMDString.
		Map map = new TreeMap<String, Object>();

		// 船コード
		map.put("vesCode", dialog.ctrlShipCode.getValue());

		// 船名称
		map.put("vesName", dialog.ctrlShipName.getValue());

		// 船略称
		map.put("vesName_S", dialog.ctrlShipAbbreviationName.getValue());

		// 船検索名称
		map.put("vesReading", dialog.ctrlShipSearchName.getValue());

		// 船会社コード
		map.put("triCode", dialog.ctrlShipCompany.getValue());

		// 開始日
		map.put("strDate", DateUtil.toYMDString(dialog.dtBeginDate.getValue()));

		// 終了日
		map.put("endDate", DateUtil.toYMDString(dialog.dtEndDate.getValue()));

		return map;
	}

	/**
	 * 検索画面を表示し、選択されたコードと名称を表示する
	 * 
	 * @param bfield 選択値を表示するコンポーネント
	 */
	void searchDialog(TButtonField bfield) {
		try {
			String titleName = "";
			String daoName = "";
			String[] colNames = null;
			String[] conditions = null;
			boolean[] setFlags = null;

			// 船会社コード取得
			String code = bfield.getValue();
			// 会社コード
			String kaiCode = getLoginUserCompanyCode();
			// 船会社コード
			titleName = "C01722";
			daoName = "CommonSearchDao_getNameByShipMother";
			colNames = new String[] { "C00786", "C00787", "C00836" };
			// The search is set up for ship companies: seven conditions starting with the login
			// company code and the typed code, with a matching array of seven flags; lostFocus
			// sends the same seven conditions.
			conditions = new String[] { kaiCode, code, EMPTY, EMPTY, EMPTY, "0", EMPTY };
			setFlags = new boolean[] { true, true, true, true, false, false, false };

			// 検索画面表示
			REF0000DisplayDialogCtrl searchDialog = new REF0000DisplayDialogCtrl(dialog, titleName, daoName, colNames,
				conditions, setFlags);
			// isSettle is read right after show returns, so only a confirmed selection changes the
			// field.
			searchDialog.show();

			// 検索画面で設定ボタン押下
			if (searchDialog.isSettle()) {
				// 選択値表示
				String[] info = searchDialog.getNameInfo();
				// Element 0 of the selection is the code and element 1 is its name, which is shown
				// in the field's notice area.
				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);
			}
			// Focus returns to the field whether or not a value was chosen.
			bfield.requestTextFocus();
		} catch (Exception e) {
			// Any exception during the search is reported through errorHandler with message
			// E00009.
			errorHandler(dialog, e, "E00009");
		}
	}

	/**
	 * コードフォーカス取得
	 */
	void enterFocus() {
		// Does nothing; the dialog calls it each time the company field gains focus.
		return;
	}

	/**
	 * codeコンポーネントからフォーカスが離脱した際の処理を行う<br>
	 * 入力されたコードより正式名称を取得しnameコンポーネントに表示する。
	 * 
	 * @param bfield チェックして表示するコンポーネント
	 * @return チェック結果<br>
	 *         true - 該当コード有<br>
	 *         false - 該当コード無
	 */
	boolean lostFocus(TButtonField bfield) {
		try {
			// コード取得
			String code = bfield.getValue();

			// 会社コード
			String kaiCode = getLoginUserCompanyCode();

			// コードがNULLの場合
			if (Util.isNullOrEmpty(code)) {
				// An empty code is accepted here: code and name are both cleared and focus may
				// leave, and checkDialog later reports the field as missing.
				bfield.setNoticeValue(null);
				bfield.setValue(null);

				return true;
			}

			List<String> lstCondition = new ArrayList();
			lstCondition.add(kaiCode);
			lstCondition.add(code);
			lstCondition.add(EMPTY);
			lstCondition.add(EMPTY);
			lstCondition.add(EMPTY);
			lstCondition.add("0");
			lstCondition.add(EMPTY);

			// The lostFocus marker, the condition list, an empty title and the DAO name are all
			// added before request sends them to the common search servlet.
			addSendValues("lostFocus", "1");
			addSendList(lstCondition);
			addSendValues("titleName", "");
			addSendValues("daoName", "CommonSearchDao_getNameByShipMother");

			boolean success = request(SEARCH_SERVLET);

			// 通信失敗の場合
			if (!success) {
				// When the request itself fails, true is returned so focus is not held on the
				// field.
				return true;
			}

			List list = getResultList();

			if (list.size() > 0) {
				// The name is taken from index 1 of the first result row; any further rows are
				// ignored.
				bfield.setNoticeValue((String) ((List) list.get(0)).get(1));
				return true;
			} else {
				// 名称を空にセットする
				bfield.setNoticeValue(EMPTY);

				// エラーメッセージ表示
				super.showMessage(dialog, "W00081", code);
				// 旧テキストをクリアする
				bfield.clearOldText();
				// フォーカス設定
				bfield.requestTextFocus();
			}

		} catch (IOException e) {
			errorHandler(dialog, e, "E00009");
			// A communication error is shown and then focus may still leave the field.
			return true;

		}

		// Reached only from the no-match branch, so false means the code was not found.
		return false;
	}

	/**
	 * 船画面に入力されたデータを追加または修正する
	 * 
	 * @param map 船画面に入力されたデータ
	 * @param flag 追加フラッグ(true:追加、false:修正)
	 * @return -2：検証エラー、-1：通信エラー、0：成功
	 * @throws IOException
	 */
	private int modify(Map map, boolean flag) throws IOException {

		// The servlet action comes from the flag: insert when adding, update otherwise.
		addSendValues("flag", flag ? "insert" : "update");

		// 会社コード
		addSendValues("kaiCode", getLoginUserCompanyCode());

		// 船コード
		String vesCode = Util.avoidNull(map.get("vesCode"));

		// 船名称
		String vesName = Util.avoidNull(map.get("vesName"));

		// 船略称
		String vesName_S = Util.avoidNull(map.get("vesName_S"));

		// 船検索名
		String vesReading = Util.avoidNull(map.get("vesReading"));

		// 船会社コード
		String triCode = Util.avoidNull(map.get("triCode"));

		// 開始日
		String strDate = Util.avoidNull(map.get("strDate"));

		// 終了日
		String endDate = Util.avoidNull(map.get("endDate"));

		// サーブレットに渡す引数
		addSendValues("vesCode", vesCode);
		addSendValues("vesName", vesName);
		addSendValues("vesName_S", vesName_S);
		addSendValues("vesReading", vesReading);
		addSendValues("triCode", triCode);
		addSendValues("strDate", strDate);
		addSendValues("endDate", endDate);

		// The program ID and login user ID go with every save request.
		addSendValues("prgID", PROGRAM_ID);
		addSendValues("usrID", getLoginUserID());

		// サーブレット呼び出し
		boolean succ = request(TRAGET_SERVLET);

		if (!succ) {
			errorHandler(dialog);
			// On -1, doSubmit only moves focus and keeps the dialog open.
			return -1;
		}

		if (succ) {
			// 返りmapを取得
			Map errmap = getResult();

			// 検証メッセージを取得
			String strErr = (String) errmap.get("key");

			// 表示場所と表示情報を取得
			if (strErr != null) {
				// The reply under key holds a component name and a code joined by an apostrophe;
				// for example "TriCode'X1" splits into component TriCode and code X1.
				String[] value = strErr.split("'");
				String compnent = value[0];
				String codeValue = value[1];

				// 検証メッセージを表示する
				super.showMessage(dialog, "W00081", codeValue);

				// 対象項目にエラーをセットする
				if ("TriCode".equals(compnent)) {
					// 船会社コード
					dialog.ctrlShipCompany.clearOldText();
					// フォーカス設定
					dialog.ctrlShipCompany.requestTextFocus();
					// On -2, the dialog stays open with focus on the ship company field after its
					// old text has been cleared.
					return -2;
				}
			} else {
				// No message under key means the save was accepted.
				return 0;
			}
		}

		// 0 is also returned after a warning for a component other than TriCode.
		return 0;
	}

	/**
	 * 登録・修正・複写時の処理
	 */
	public void doSubmit() {
		// 入力項目をチェックする
		if (!checkDialog()) {
			// A failed check has already shown its message and moved focus, so nothing more is
			// done.
			return;
		}

		try {
			// 登録・修正・複写処理呼び出し
			int iFlag = modify(getDataList(), flag);
			// 0 closes the dialog and -1 refocuses the starting field; -2 needs nothing here
			// because modify has already set focus.
			if (iFlag == 0) {
				// dialogを閉じる。
				disposeDialog();
			} else if (iFlag == -1) {
				// フォーカス設定
				if (flag) {
					dialog.ctrlShipCode.requestTextFocus();
				} else {
					dialog.ctrlShipName.requestTextFocus();
				}
			}
		} catch (IOException e) {
			// An IOException from modify is reported with E00009 and the dialog stays open.
			errorHandler(dialog, e, "E00009");
		}
	}

	/**
	 * 船コードの重複チェック
	 * 
	 * @return true：重複、false：重複せず
	 */
	private boolean checkCode() {
		try {
			// Asks the servlet, through the checkcode action, whether the typed ship code already
			// exists.
			addSendValues("flag", "checkcode");

			addSendValues("checkCode", dialog.ctrlShipCode.getValue());

			if (!request(TRAGET_SERVLET)) {
				errorHandler(dialog);

				return false;

			} else {

				// サーブレットから返されたHashMapを取得する
				Map map = getResult();

				// 船コードのチェック
				boolean isCheckCode = BooleanUtil.toBoolean((String) map.get("isExist"));

				// isExist is converted with BooleanUtil.toBoolean, and true means the code is
				// already registered, which blocks an insert in checkDialog.
				return isCheckCode;
			}
		} catch (IOException e) {
			errorHandler(dialog);

			// An I/O failure is reported and treated like a failed request, returning false.
			return false;
		}

	}

}
