/*
 * Drives a dialog for entering, updating or copying one mother-ship record. The constructor picks
 * the dialog title from titleFlag, and manageFlag decides whether saving sends "insert" or
 * "update" and whether the duplicate-code check runs. setValues fills the fields from a grid row
 * map, checkDialog validates them, and modify sends every field to the mother-ship servlet, then
 * reads a "key" error naming the rejected code. lostFocus and searchDialog turn a typed code into
 * its display name through the common search servlet, one by direct lookup and one through a
 * pick-list dialog.
 */
package jp.co.zaltefen.trans.agency.hb.ui;

import java.awt.Frame;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 母船情報設定画面
 */
public class HB0010MotherShipEntryEditDialogCtrl extends TAppletClientBase {

	/** serialVersionUID */
	private static final long serialVersionUID = 8943347511807346081L;

	/** ダイアログ */
	private HB0010MotherShipEntryEditDialog dialog;

	/** プログラムＩＤ */
	private static final String PROGRAM_ID = "HB0010";

	/** TRAGET_SERVLET サーブレットのURL */
	private static final String TRAGET_SERVLET = "HB0010MotherShipEntryServlet";

	/** 共通検索サーブレットURL */
	private static final String SEARCH_SERVLET = "REF0000CommonSearchServlet";

	/** 空文字 */
	private static final String EMPTY = "";

	/**	新規, 更新のどちらのモードかを判断するフラグ */
	private boolean manageFlag;

	/**
	 * コントローラの生成
	 * @param parent
	 * @param manageFlag true:新規, false:更新
	 * @param titleFlag ”新規”、”更新”、”コピー”
	 * @param strTitleID タイトルID
	 */
	HB0010MotherShipEntryEditDialogCtrl(Frame parent, boolean manageFlag,
			String titleFlag, String strTitleID) {

		// 処理フラグにより画面タイトルを設定する
		if ("insert".equals(titleFlag)) {

			// 新規 タイトル「母船情報新規」
			dialog = new HB0010MotherShipEntryEditDialog(parent, true, this,
					"C01698");

		} else if ("update".equals(titleFlag)) {

			// 更新 タイトル「母船情報更新」
			dialog = new HB0010MotherShipEntryEditDialog(parent, true, this,
					"C00977");

		} else if ("copy".equals(titleFlag)){

			// コピー タイトル「母船情報コピー」
			dialog = new HB0010MotherShipEntryEditDialog(parent, true, this,
					"C01738");
		}

		// タイトルを設定します
		dialog.setLangMessageID(strTitleID);

		// 新規, 更新のどちらのモードかを判断するフラグ
		this.manageFlag = manageFlag;

		dialog.setSize(600, 300);
	}

	/**
	 * 画面表示を行います。
	 */
	void show() {
		dialog.setVisible(Boolean.TRUE);
	}

	/**
	 * グリッドから取得してきた値を画面に設定します。
	 * @param map
	 * @return true:成功, false:失敗
	 */
	boolean setValues(Map map) {

		// 事業所コードを設定します
		dialog.txtOfficeCode.setValue(map.get("officeCode"));

		// 事業所名を設定します
		dialog.txtOfficeAbbreviationName.setValue(map.get("officeName"));

		// 担当者を設定します
		dialog.ctrlChargePerson.setValue((String) map.get("shpUsrCode"));

		// Any flag other than "insert" ("update", "copy" or none) loads names, codes and dates
		// from the row; in insert mode only office and person code are set, and the person code is
		// resolved at once, failing when no name comes back.
		if (!"insert".equals(map.get("flag"))) {

			// 担当が新規以外の場合

			// 担当者名を設定します
			dialog.ctrlChargePerson.setNoticeValue((String) map.get("shpUsrName"));

			// 入港目的コードを設定します
			dialog.ctrlEnteringPortPurpose.setValue((String) map.get("shpPpKbn"));

			// 入港目的名を設定します
			dialog.ctrlEnteringPortPurpose.setNoticeValue((String) map.get("shpPpName"));

			// 入港港予定を設定します
			dialog.ctrlPort.setValue((String) map.get("shpPortCode"));

			// 入港港名を設定します
			dialog.ctrlPort.setNoticeValue((String) map.get("shpPortName"));

			// 母船コード
			dialog.lblMotherShipCode.setValue((String) map.get("shpShipCode"));

			// 船コードを設定します
			dialog.ctrlShip.setValue((String) map.get("shpVesselCode"));

			// 船名を設定します
			dialog.ctrlShip.setNoticeValue((String) map.get("shpVesselName"));

			// 航海番号
			dialog.txtVoy.setValue(map.get("shpVoyage"));

			// 入港日（予定）
			// 出港日（予定）
			try {
				//入港日変換
				Date dtEnteringPortDay = null;
				// Only an empty string counts as no date; if either conversion throws, the catch
				// below skips both setValue calls, so neither date field is filled.
				String inDay = (String) map.get("shpAllDate");
				if (!"".equals(inDay)) {
					dtEnteringPortDay = DateUtil.toYMDDate(inDay);
				}
				// 出港日変換
				Date dtDepartureDay = null;
				String outDay = (String) map.get("shpSaiDate");
				if(!"".equals(outDay)) {
					dtDepartureDay = DateUtil.toYMDDate(outDay);
				}

				//入港日、出港日設定
				dialog.dtEnteringPortDay.setValue(dtEnteringPortDay);
				dialog.dtDepartureDay.setValue(dtDepartureDay);
			} catch (Exception e) {
				//ここでは何もしない
			}

			// Only update locks the mother-ship code; copy leaves it editable so the copied record
			// can be saved under a new code.
			if ("update".equals(map.get("flag"))) {
				//データの更新時、母船コードを入力不可とする
				dialog.lblMotherShipCode.setEditable(false);
			}

		} else {

			// 担当者のチェック
			lostFocus(dialog.ctrlChargePerson, "ctrlChargePerson");

			// 担当者名
			if (Util.avoidNull(dialog.ctrlChargePerson.getNoticeValue()).equals(EMPTY) ) {
				// 処理終了
				return false;
			}
		}

		// Both modes focus the person field.
		if (manageFlag) {
			// 新規の場合     担当者 ＋ focus
			dialog.ctrlChargePerson.requestTextFocus();
		} else {
			// 更新の場合 担当者 ＋ focus
			dialog.ctrlChargePerson.requestTextFocus();
		}

		// 担当者のpushOldText
		dialog.ctrlChargePerson.getField().pushOldText();

		// False is returned only from the insert branch, when the person code resolved to no name.
		return true;
	}

	/**
	 * ダイアログを閉じます。
	 */
	void disposeDialog() {
		dialog.setVisible(false);
	}

	/**
	 * 確定か否かを判断します。
	 * @return true:確定, false:取消
	 */
	boolean isSettle() {
		// The flag belongs to the dialog and is read after the user closes it with confirm or
		// cancel.
		return dialog.isSettle;
	}

	/**
	 * 入力チェックを行います。
	 * @return true:成功,false :失敗
	 */
	boolean checkDialog() {

		// 担当者のチェック
		if (Util.isNullOrEmpty(dialog.ctrlChargePerson.getValue())) {

			// 担当者を入力してください。
			super.showMessage(dialog, "I00002", new Object[] { "C00661" });

			dialog.ctrlChargePerson.requestTextFocus();

			return false;
		}

		// 母船コードのチェック
		if (Util.isNullOrEmpty(dialog.lblMotherShipCode.getValue())) {

			// 母船コードを入力してください。
			super.showMessage(dialog, "I00002", new Object[] { "C00662" });

			dialog.lblMotherShipCode.requestTextFocus();

			return false;
		}

		// 新規の場合は場合以下のようにチェックをします。
		if (manageFlag) {
			// Runs only in insert mode and only after person and mother-ship code are filled;
			// checkCode also returns false on a communication error, so a failed lookup lets
			// validation go on.
			if (checkCode()) {

				// すでに母船コードは登録されています。
				super.showMessage(dialog, "W00005", new Object[] { dialog.lblMotherShipCode.getValue() });

				dialog.lblMotherShipCode.requestTextFocus();

				return false;
			}
		}

		// 出港日はnullかどうかをチェックします。
		if (dialog.dtDepartureDay.getValue() == null) {
			// XXが未入力です。
			super.showMessage(dialog,"W00034",new Object[] { "C00265" });

			// The departure date is required, while the entering date is optional and only
			// compared below when both are set.
			dialog.dtDepartureDay.requestFocus();

			return false;
		}

		// 船の空文字チェック
		if (Util.isNullOrEmpty(dialog.ctrlShip.getValue())) {

			// 船を入力してください。
			super.showMessage(dialog, "I00002", new Object[] { "C00578" });

			dialog.ctrlShip.requestTextFocus();

			return false;
		}

		// 入港港の空文字チェック
		if (Util.isNullOrEmpty(dialog.ctrlPort.getValue())) {

			// 入港港を入力してください。
			super.showMessage(dialog, "I00002", new Object[] { "C00584" });

			dialog.ctrlPort.requestTextFocus();

			return false;
		}

		// 入港日と出港日の前後関係をチェックする。
		if (dialog.dtEnteringPortDay.getValue() != null
				&& dialog.dtDepartureDay.getValue() != null
				&& !Util.isSmallerThenByYMD(dialog.dtEnteringPortDay.getValue(), dialog.dtDepartureDay.getValue())) {
			// The date-order check comes last, so required-field messages take priority over it.
			super.showMessage(dialog, "W00075", new Object[] {""});

			dialog.dtEnteringPortDay.requestFocus();

			return false;
		}

		// Every check passed; the first failing one above shows its message, focuses its field and
		// stops.
		return true;
	}

	/**
	 * 新規ボタン、更新ボタンが押された時の処理
	 * @return boolean
	 */
	boolean modify() {

		// The IOException caught below covers the request to the servlet.
		try {
			// 入力チェックを行います。
			if (!checkDialog()) {
				// Nothing is sent when validation fails.
				return false;
			}

			// 処理を続行しますか。
			if(!showConfirmMessage(dialog, "Q00004",new Object[] {""})){
				// The user declined to continue, so nothing is sent.
				return false;
			}

			// The same servlet also serves checkCode, so this flag selects the operation;
			// manageFlag alone decides it, whatever title was shown.
			addSendValues("flag", (manageFlag) ? "insert" : "update");

			// 会社コード
			addSendValues("shpKaiCode", getLoginUserCompanyCode());

			// 母船コード
			addSendValues("shpShipCode", Util.avoidNull(dialog.lblMotherShipCode.getValue()));

			// 船コード
			addSendValues("shpVesselCode", Util.avoidNull(dialog.ctrlShip.getValue()));

			// 航海番号
			addSendValues("shpVoyage", Util.avoidNull(dialog.txtVoy.getValue()));

			// 入港目的
			addSendValues("shpPpKbn", Util.avoidNull(dialog.ctrlEnteringPortPurpose.getValue()));

			// 入港港
			addSendValues("shpPortCode", Util.avoidNull(dialog.ctrlPort.getValue()));

			// 入港日
			if (dialog.dtEnteringPortDay.getValue() != null) {
				// Dates go out as YMD strings and as an empty string when unset, the same form
				// setValues reads back as no date.
				addSendValues("shpAllDate",DateUtil.toYMDString(dialog.dtEnteringPortDay.getValue()));
			} else {
				addSendValues("shpAllDate", EMPTY);
			}

			// 離港日
			if (dialog.dtDepartureDay.getValue() != null) {
				addSendValues("shpSaiDate",DateUtil.toYMDString(dialog.dtDepartureDay.getValue()));
			} else {
				addSendValues("shpSaiDate", EMPTY);
			}

			// 担当者
			addSendValues("shpUsrCode", Util.avoidNull(dialog.ctrlChargePerson.getValue()));


			// プログラムコード
			addSendValues("shpPrgId", PROGRAM_ID);

			// ユーザーID
			addSendValues("shpUsrId", getLoginUserID());

			// 事業所コードを設定します
			addSendValues("officeCode", Util.avoidNull(dialog.txtOfficeCode.getValue()));

			// A failed request shows the generic error and puts focus back on the mother-ship
			// code.
			if(!request(TRAGET_SERVLET)) {
				errorHandler(dialog.getParentFrame());

				//フォーカス処理
				dialog.lblMotherShipCode.requestTextFocus();

				return false;
			}

			Map errmap = getResult();

			// A null "key" means the server accepted the data.
			String strErr = (String) errmap.get("key");

			if (strErr == null) {
				return true;

			} else {
				// The key holds a component name and a code split at an apostrophe, e.g.
				// "VesselCode'V01" gives component "VesselCode" and code "V01"; with no apostrophe
				// the code stays empty.
				String[] value = strErr.split("'");

				String compnent = value[0];

				String codeValue = "";

				if (value.length > 1) {
					codeValue = value[1];
				}

				// The message names only the code; the component then picks which field gets
				// focus.
				super.showMessage(dialog, "W00081", new Object[] { codeValue });

				if ("UsrCode".equals(compnent)) {

					// 担当コード
					dialog.ctrlChargePerson.requestTextFocus();

					return false;

				} else if ("VesselCode".equals(compnent)) {

					// 船コード
					dialog.ctrlShip.requestTextFocus();

					return false;

				} else if ("PortCode".equals(compnent)) {

					// 入港港コード
					dialog.ctrlPort.requestTextFocus();

					return false;

				} else if ("PpCode".equals(compnent)) {

					// 入港目的コード
					dialog.ctrlEnteringPortPurpose.requestTextFocus();

					return false;
				}
			}

		} catch (IOException e) {
			// Communication failure is reported with message E00009.
			errorHandler(dialog.getParentFrame(), e, "E00009", new Object[] {});

			return false;
		}

		return true;
	}

	/**
	 * フォーカスを得た場合、既存の入力内容を全選択します。
	 * @param bfield
	 */
	void enterFocus(TButtonField bfield) {
		// Selecting all text lets the user overwrite the code by typing.
		bfield.getField().selectAll();

	}
	/**
	 * フォーカスが外れた時、入力コードの名称を取得します。
	 * @param bfield
	 * @param bfieldName
	 * @return result
	 */
	boolean lostFocus(TButtonField bfield, String bfieldName) {

		// Resolves the typed code to its name and shows it as the field's notice value; the return
		// tells whether the code is accepted.
		try {

			// 入力コード
			String code = Util.avoidNull(bfield.getValue());
			// 会社コード
			String kaiCode = getLoginUserCompanyCode();
			// 事業所コード
			String officeCode = Util.avoidNull(dialog.txtOfficeCode.getValue());
			// An empty code clears the name and is accepted without asking the server.
			if (Util.isNullOrEmpty(code)) {
				bfield.setNoticeValue(EMPTY);
				return true;
			}

			// Conditions are positional and their count differs per DAO: five for person and port
			// (office code last), four for ship, three for purpose.
			List<String> lstCondition = new ArrayList<String>();

			//担当者コンポーネント場合
			if ("ctrlChargePerson".equals(bfieldName)) {


				lstCondition.add(kaiCode);
				lstCondition.add(code);
				lstCondition.add(EMPTY);
				lstCondition.add(EMPTY);
				lstCondition.add(officeCode);
				addSendList(lstCondition);

				addSendValues("titleName", EMPTY);
				addSendValues("daoName", "CommonSearchDao_getNameByInputFlagInfo");

			} else if ("ctrlShip".equals(bfieldName)) {
				//船コンポーネント場合

				lstCondition.add(kaiCode);
				lstCondition.add(code);
				lstCondition.add(EMPTY);
				lstCondition.add(EMPTY);
				addSendList(lstCondition);

				addSendValues("titleName", EMPTY);
				addSendValues("daoName", "CommonSearchDao_getNameByVesselShip");

			} else if ("ctrlPort".equals(bfieldName)) {
				// 入港港コンポーネント場合

				lstCondition.add(kaiCode);
				lstCondition.add(code);
				lstCondition.add(EMPTY);
				lstCondition.add(EMPTY);
				lstCondition.add(officeCode);
				addSendList(lstCondition);

				addSendValues("titleName", EMPTY);
				addSendValues("daoName", "CommonSearchDao_getNameByPort");

			} else if ("ctrlPurpose".equals(bfieldName)) {
				// 入港目的コンポーネント場合

				lstCondition.add(kaiCode);
				lstCondition.add(code);
				lstCondition.add(EMPTY);
				addSendList(lstCondition);

				addSendValues("titleName", EMPTY);
				addSendValues("daoName", "CommonSearchDao_getNameByEnterPortPurpose");
			}

			addSendValues("lostFocus", "1");

			boolean success = request(SEARCH_SERVLET);

			if (success) {

				// 結果を取得する。
				List list = getResultList();
				// Each result row is a list whose index 1 holds the name, e.g. row [code, name]
				// shows name.
				if (list.size() > 0) {
					bfield.setNoticeValue((String) ((List) list.get(0)).get(1));

					return true;

				} else {
					// An unknown code clears the name, warns with the code, drops the saved old
					// text and keeps focus here, returning false.
					bfield.setNoticeValue(EMPTY);

					super.showMessage(dialog, "W00081", new Object[] { code });

					bfield.clearOldText();

					// コード ＋ focus
					bfield.requestTextFocus();

					return false;
				}
			} else {
				//エラーメッセージ
				errorHandler(dialog);

				//フォーカス処理
				bfield.requestTextFocus();

				// A rejected request also returns false with focus kept on the field.
				return false;
			}
		} catch (IOException e) {

			// エラーメッセージ
			errorHandler(dialog.getParentFrame(), e, "E00009", new Object[] {});

			// Unlike a rejected request, a communication exception reports true after showing the
			// error.
			return true;
		}
	}

	/**
	 * 共通検索ページを表示します。
	 * @param bfield 振り替わるコンポーネント
	 * @param buttonName コンポーネント区分
	 */
	void searchDialog(TButtonField bfield, String buttonName) {
		// Any exception, including from the pick-list dialog, ends in message E00009.
		try {

			// If buttonName matches no branch, title and DAO stay empty and the arrays stay null
			// when passed to the search dialog.
			String titleName = "";

			// ダオ名
			String daoName = "";

			// 表示列名のキー配列
			String[] colNames = null;

			// 検索表示する際の各項目に対する条件
			String[] conditions = null;

			// setNameInfoメソッドでcolsに対して設定をする区分配列
			boolean[] setFlags = null;

			// コード
			String code = bfield.getValue();

			// 会社コード
			String kaiCode = getLoginUserCompanyCode();

			// 事業所コード
			String officeCode = dialog.txtOfficeCode.getValue();

			// Button names here ("user", "ship", "port", "purpose") differ from the component
			// names lostFocus expects; each branch's setFlags has the same length as its
			// conditions.
			if ("user".equals(buttonName)) {

				// 担当者コンポーネント場合

				titleName = "C01718";

				// ダオ名
				daoName = "CommonSearchDao_getNameByInputFlagInfo";

				// 表示列名のキー配列
				colNames = new String[] {
									"C00589", // 社員コード
									"C00692", // 社員略名
									"C00693" // 社員名称
						};

				// 条件
				conditions = new String[] {
									kaiCode, // 会社コード
									code, // 社員コード
									EMPTY, // 担当者
									EMPTY, // 部門コード
									officeCode // 事業所コード
							};

				// 条件
				setFlags = new boolean[] { true, true, true, true, false };

			} else if ("ship".equals(buttonName)) {

				// 船コンポーネント場合

				titleName = "C01719";

				// ダオ名
				daoName = "CommonSearchDao_getNameByVesselShip";

				// 表示列名のキー配列
				colNames = new String[] {
									"C00578",// 船コード
									"C00325",// 船略名
									"C00579" // 船名称
						};

				// 条件
				conditions = new String[] { // 条件
						kaiCode,// 会社コード
						code, // 船コード
						EMPTY,// 化学区分
						EMPTY// 船目的区分
				};

				// 条件
				setFlags = new boolean[] { true, true, true, true };

			} else if ("port".equals(buttonName)) {

				// 入港港コンポーネント
				titleName = "C01720";

				// ダオ名
				daoName = "CommonSearchDao_getNameByPort";

				// 表示列名のキー配列
				colNames = new String[] {
									"C00584", // 港コード
									"C00586", // 港略名
									"C00587" // 港名称
						};

				// 条件
				conditions = new String[] { // 条件
						kaiCode,// 会社コード
						code, // 港コード
						EMPTY,// 船名
						EMPTY,// 積込港
						officeCode // 事業所コード
				};

				// 条件
				setFlags = new boolean[] { true, true, true, true, false };

			} else if ("purpose".equals(buttonName)) {

				// 入港目的コンポーネント
				titleName = "C01721";

				// ダオ名
				daoName = "CommonSearchDao_getNameByEnterPortPurpose";

				// 表示列名のキー配列
				colNames = new String[] {
									"C00590", // 選択欄
									"C00591" // 略名
						};

				// 条件
				conditions = new String[] {
									kaiCode,// 会社コード
									code, // 入港目的コード
									EMPTY// 船目的区分

						};

				// 条件
				setFlags = new boolean[] { true, true, true };
			}

			// 共通検索画面を表示する。
			REF0000DisplayDialogCtrl searchDialog = new REF0000DisplayDialogCtrl(dialog, titleName, daoName, colNames, conditions, setFlags);

			// The result is read right after show, then isSettle tells whether the user picked a
			// row.
			searchDialog.show();

			// Only a confirmed pick overwrites the field: info[0] becomes the code and info[1] the
			// name; a cancel leaves both as they were.
			if (searchDialog.isSettle()) {

				// ディスプレイダイアログに表示された値を取得します。
				String[] info = searchDialog.getNameInfo();

				// コード
				bfield.setValue(info[0]);

				// 名称
				bfield.setNoticeValue(info[1]);
			}

			// Focus returns to the field whether or not a row was picked.
			bfield.requestTextFocus();

		} catch (Exception e) {
			// エラーメッセージ
			errorHandler(dialog.getParentFrame(), e, "E00009", new Object[] {});
		}
	}

	/**
	 * 同じレコードがあるかどうかチェックします。
	 * @return true 同じレコードが存在する
	 */
	private boolean checkCode() {
		try {
			// This flag makes the mother-ship servlet run an existence check rather than a save.
			addSendValues("flag", "checkcode");
			addSendValues("checkCode", dialog.lblMotherShipCode.getValue());

			// On a request or communication failure the error is shown and false, meaning "not
			// registered", is returned.
			if (!request(TRAGET_SERVLET)) {
				errorHandler(dialog);
				return false;
			}
			Map map = getResult();
			// The server answers with a string flag in "isExist" that is converted to a boolean.
			return BooleanUtil.toBoolean((String) map.get("isExist"));
		} catch (IOException e) {
			errorHandler(dialog);
			return false;
		}
	}

}
