/*
 * Drives a modal dialog that lists vessels and their contract prices for a range of owner
 * companies and vessels, and copies the chosen row into the parent edit dialog. find checks both
 * code ranges with checkDialog. reflesh then sends a SearchDto to the server manager's
 * getVesselList and rebuilds the sheet through getRowData, enabling the settle button only when
 * rows exist. Name lookups on focus loss and the "..." pickers fill the range fields, and vessel
 * fields always need the company on the same side. disposeDialog reads dialog.isSettle and, after
 * confirmation, fills and locks fields on the parent controller's dialog.
 */
package jp.co.zaltefen.trans.owner.ui;

import java.awt.Dialog;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.owner.logic.fixedasset.FixedToriKomiInformationDto;
import jp.co.zaltefen.trans.owner.logic.fixedasset.SearchDto;
import jp.co.zaltefen.trans.owner.ui.servlet.OW0060FixedAssetInformationRegistrationManager;
import jp.co.zaltefen.trans2.common.client.TController;

/**
 * 船価編集ダイアログコントローラ
 */
public class OW0060VesselPriceEditDisplayDialogCtrl extends TController {

	/** 名称検索サーブレット名 */
	private static final String FINDNM_SERVLET = "CodeNameRefServlet";

	/** 親ダイアログコントローラ */
	private OW0060EditDisplayDialogCtrl objCtrl;

	/** ダイアログ */
	private OW0060VesselPriceEditDisplayDialog dialog;

	/**
	 * 
	 * シートカラム定義.
	 * 
	 */
	public enum SC {

		// ------------------------------------
		// シートカラム
		// ------------------------------------

		/** 会社コード */
		OW_COM_CODE,

		/** 会社名 */
		OW_COM_NAME,

		/** 船コード */
		VESSEL_CODE,

		/** 船名 */
		VESSEL_NAME,

		/** 船価 */
		VESSEL_VALUE,

		/** 明細オブジェクト */
		OBJECT
	}

	/**
	 * コンストラクタ.
	 * 
	 * @param parent 親ダイアログ
	 * @param objCtrl 親ダイアログ基本情報
	 */
	public OW0060VesselPriceEditDisplayDialogCtrl(Dialog parent, OW0060EditDisplayDialogCtrl objCtrl) {

		// 親ダイアログ基本情報
		this.objCtrl = objCtrl;

		// ダイアログ生成
		dialog = new OW0060VesselPriceEditDisplayDialog(parent, true, this);

		// The settle button starts disabled, so nothing can be settled until a search has returned
		// at least one row.
		dialog.setSize(760, 540);
		lockBtn(false);
	}

	/**
	 * ダイアログ表示
	 */
	public void show() {
		dialog.setVisible(true);

	}

	/**
	 * ダイアログを破棄
	 */
	protected void disposeDialog() {
		try {

			// The dialog is flagged as settled either by itself or by showBroughtOverAssetsEdit;
			// only then is the selected row pushed into the parent, and otherwise the dialog is
			// just hidden.
			if (dialog.isSettle) {
				if (showConfirmMessage(dialog, "Q00004")) {// 対象のデータを処理します。\r\nよろしいですか？
					// 取込み明細情報
					FixedToriKomiInformationDto model;
					// The OBJECT column holds the whole DTO that getRowData stored, so the
					// selected row's raw values are read back without parsing the formatted cells.
					model = (FixedToriKomiInformationDto) dialog.ssFixedAssetInformation
						.getSelectedRowValueAt(SC.OBJECT);

					// 親ダイアログ表示処理
					objCtrl.dialog.rdoBody.setSelected(true);// 「本体単体」選択
					objCtrl.dialog.rdoCapitalExpenditures.setSelected(false);// 「付随工事追加」非選択
					// The body/capital-expenditure radios are disabled so the mode stays fixed,
					// while the purchase/lease pair below is set but left enabled.
					objCtrl.dialog.rdoBody.setEnabled(false);
					objCtrl.dialog.rdoCapitalExpenditures.setEnabled(false);
					objCtrl.dialog.rdoContract.setSelected(true);// 「購入」選択
					objCtrl.dialog.rdoSimulation.setSelected(false);// 「リース」非選択
					objCtrl.dialog.ctrlOwnerCompany.setValue(model.getKaiCode());
					objCtrl.dialog.ctrlOwnerCompany.setNoticeValue(model.getKaiName());
					objCtrl.dialog.ctrlVesselCode.setValue(model.getVesselCode());
					objCtrl.dialog.ctrlVesselCode.setNoticeValue(model.getVesselName());
					// The asset number is filled from the vessel code and the asset name from the
					// vessel name.
					objCtrl.dialog.ctrlAssetsNumber.setValue(model.getVesselCode());
					objCtrl.dialog.ctrlAssetsNumber.setNoticeValue("000000");
					objCtrl.dialog.ctrlAssetsName.setValue(model.getVesselName());
					// The amount gets the unformatted contract price, and the three book and
					// salvage values are reset to zero.
					objCtrl.dialog.numNumAmount.setNumberValue(model.getCONTRACT_PRICE());
					objCtrl.dialog.numBeginningOfYearBookValue.setValue("0");
					objCtrl.dialog.numAccountingSalvageValue.setValue("0");
					objCtrl.dialog.numSalvageValue.setValue("0");
					// Sets the parent controller's strTakeinKen to "1" before the company, vessel
					// and asset-number fields are locked.
					objCtrl.strTakeinKen = "1";
					objCtrl.dialog.ctrlOwnerCompany.setEnabled(false);
					objCtrl.dialog.ctrlVesselCode.setEnabled(false);
					objCtrl.dialog.ctrlAssetsNumber.setEnabled(false);

					// Hiding happens only after the parent fields are filled, so they are complete
					// when the modal call returns.
					dialog.setVisible(false);
				} else {
					// If the user declines, the dialog stays open with focus back on the settle
					// button.
					dialog.btnSettle.requestFocus();
				}
			} else {
				dialog.setVisible(false);
			}

		} catch (Exception e) {
			// システムエラーが発生しました。
			errorHandler(dialog, e, "E00009");
		}
	}

	/**
	 * ボタンの制御
	 * 
	 * @param boo
	 */
	protected void lockBtn(boolean boo) {
		// Only the settle button is governed here; callers pass whether the sheet has rows.
		dialog.btnSettle.setEnabled(boo);

	}

	/**
	 * 照会処理
	 * 
	 */
	protected void find() {
		try {

			// An invalid range stops the search and leaves the current sheet rows and button state
			// unchanged.
			if (!checkDialog()) {
				return;
			}

			reflesh();
			// An empty result leaves settling disabled and shows warning W00100.
			lockBtn(dialog.ssFixedAssetInformation.getRowCount() != 0);
			if (dialog.ssFixedAssetInformation.getRowCount() == 0) {
				super.showMessage(dialog, "W00100");
			}
		} catch (TException e) {
			// A failed search disables settling even if earlier rows remain in the sheet.
			lockBtn(false);
			// システムエラーが発生しました。
			errorHandler(dialog, e, "E00009");
		}
	}

	/**
	 * シートに情報を反映
	 * 
	 * @throws TException
	 */
	private void reflesh() throws TException {
		SearchDto searchDto = new SearchDto();

		searchDto.setBeginKaiCode(dialog.ctrlBeginOwnerCompany.getValue().trim());
		searchDto.setEndKaiCode(dialog.ctrlEndOwnerCompany.getValue().trim());
		searchDto.setBeginVessCode(dialog.ctrlBeginVessel.getValue().trim());
		searchDto.setEndVessCode(dialog.ctrlEndVessel.getValue().trim());

		// getRowData casts each element to FixedToriKomiInformationDto, so the server list must
		// contain only that type.
		List resultList = (List) request(OW0060FixedAssetInformationRegistrationManager.class,
			"getVesselList",
			new Object[] { searchDto });

		// 取込明細シートの設定
		dialog.ssFixedAssetInformation.removeRow();
		// The sheet is emptied first, so a new search replaces the rows rather than appending to
		// them.
		for (Object obj : resultList) {
			dialog.ssFixedAssetInformation.addRow(getRowData(obj));
		}

		lockBtn(dialog.ssFixedAssetInformation.getRowCount() != 0);
	}

	/**
	 * 船価情報をシート行データに変換
	 * 
	 * @param obj
	 * @return シート行データ
	 */
	private List<Object> getRowData(Object obj) {
		FixedToriKomiInformationDto model = (FixedToriKomiInformationDto) obj;
		List rowData = new ArrayList<Object>();

		// The cells are added in the same order as the SC enum, which is the order the sheet
		// columns are read by.
		rowData.add(model.getKaiCode());
		rowData.add(model.getKaiName());
		rowData.add(model.getVesselCode());
		rowData.add(model.getVesselName());
		// Only the shown price is formatted, using the decimal digits given by DEC_KETA; the raw
		// price stays in the DTO in the last cell.
		rowData.add(NumberFormatUtil.formatNumber(model.getCONTRACT_PRICE(), model.getDEC_KETA()));
		rowData.add(model);

		return rowData;
	}

	/**
	 * 正常終了の場合trueを戻します。
	 * 
	 * @return boolean
	 */
	protected boolean isSettle() {
		return dialog.isSettle;
	}

	/**
	 * 
	 * コード範囲チェックを行う
	 * 
	 * @return true:OK false:NG
	 */
	protected boolean checkDialog() {
		// The company range is checked before the vessel range; the first failure shows W00036
		// with that range's label and moves focus to its begin field.
		if (!Util.isSmallerThen(dialog.ctrlBeginOwnerCompany.getValue(), dialog.ctrlEndOwnerCompany.getValue())) {
			// コードの大小関係が正しくありません({0}、{1})。
			super.showMessage(dialog, "W00036", "C01436");
			dialog.ctrlBeginOwnerCompany.requestTextFocus();
			return false;
		}
		if (!Util.isSmallerThen(dialog.ctrlBeginVessel.getValue(), dialog.ctrlEndVessel.getValue())) {
			// コードの大小関係が正しくありません({0}、{1})。
			super.showMessage(dialog, "W00036", "C01479");
			dialog.ctrlBeginVessel.requestTextFocus();
			return false;
		}
		return true;
	}

	/**
	 * 会社から フォーカスを失う
	 * 
	 * @param bfield
	 * @return フラグ
	 */
	protected boolean doOwnerCompanyLostFocus(TButtonField bfield) {
		try {
			// The old name is cleared first, so an empty code or a failed lookup never leaves a
			// stale name showing.
			bfield.setNoticeValue("");

			String code = Util.avoidNull(bfield.getValue());
			// The vessel on the same side is cleared every time the company field loses focus,
			// because vessel names are looked up within a company.
			if (bfield == dialog.ctrlBeginOwnerCompany) {
				dialog.ctrlBeginVessel.setValue("");
				dialog.ctrlBeginVessel.setNoticeValue("");

			} else {
				dialog.ctrlEndVessel.setValue("");
				dialog.ctrlEndVessel.setNoticeValue("");
			}
			// An empty code succeeds at once and makes no server call.
			if (Util.isNullOrEmpty(code)) {
				return true;
			}

			clearSendValues();
			addSendValues("flag", "findName");
			addSendValues("findType", "T_KAICODE");
			addSendValues("code", code);
			addSendValues("kaiCode", "");
			addSendValues("optParam1", "");
			addSendValues("optParam2", "");

			// A failed servlet request is reported and returns false, and the name stays blank.
			if (!request(FINDNM_SERVLET)) {
				errorHandler(dialog);
				return false;

			}
			// The looked-up name comes from the "key" entry of the servlet result.
			Map map = getResult();

			// 名称を設定
			bfield.setNoticeValue(Util.avoidNull(map.get("key")));
		} catch (IOException e) {
			// システムエラーが発生しました。
			errorHandler(dialog, e, "E00009");
			return false;
		}
		return true;

	}

	/**
	 * 船から フォーカスを失う
	 * 
	 * @param bfield
	 * @return フラグ
	 */
	protected boolean doVesselLostFocus(TButtonField bfield) {
		try {
			bfield.setNoticeValue("");

			String code = Util.avoidNull(bfield.getValue());

			if (Util.isNullOrEmpty(code)) {
				return true;
			}

			String kaiCode;
			TButtonField tbOwnerCompany;
			if (bfield == dialog.ctrlBeginVessel) {
				kaiCode = dialog.ctrlBeginOwnerCompany.getValue();
				tbOwnerCompany = dialog.ctrlBeginOwnerCompany;

			} else {
				kaiCode = dialog.ctrlEndOwnerCompany.getValue();
				tbOwnerCompany = dialog.ctrlEndOwnerCompany;
			}

			// A vessel needs a company on the same side; without one the vessel is cleared, focus
			// moves to the company, and false is returned.
			if (Util.isNullOrEmpty(kaiCode)) {
				// {0}を入力してください。
				showMessage(dialog, "I00003", "C00633");// 会社コード
				bfield.setValue("");
				tbOwnerCompany.requestTextFocus();

				return false;
			}

			clearSendValues();
			addSendValues("flag", "findName");
			addSendValues("findType", "T_VESSCODE");
			addSendValues("code", code);
			// The company code goes with the request, so the vessel name is resolved within that
			// company.
			addSendValues("kaiCode", kaiCode);
			addSendValues("optParam1", "");
			addSendValues("optParam2", "");

			if (!request(FINDNM_SERVLET)) {
				errorHandler(dialog);
				return false;

			}
			Map map = getResult();

			// 名称を設定
			bfield.setNoticeValue(Util.avoidNull(map.get("key")));
		} catch (IOException e) {
			// システムエラーが発生しました。
			errorHandler(dialog, e, "E00009");
			return false;
		}
		return true;

	}

	/**
	 * 会社コード検索 「...」ボタンがクリック時処理
	 * 
	 * @param bfield
	 */
	protected void doOwnerCompanyClick(TButtonField bfield) {
		try {
			String findType = "T_KAICODE";
			String kaiCode = "";// 会社
			String optParam1 = "";
			String optParam2 = "";
			String startCode = "";
			String endCode = "";

			// The opposite end of the company range goes to the picker as its bound: the end code
			// for the begin field, the start code for the end field.
			if (bfield == dialog.ctrlBeginOwnerCompany) {
				endCode = dialog.ctrlEndOwnerCompany.getValue();
			} else {
				startCode = dialog.ctrlBeginOwnerCompany.getValue();
			}

			CodeNameRefDisplayDialogCtrl dialogCtrl = new CodeNameRefDisplayDialogCtrl(dialog,
				findType,
				startCode,
				endCode,
				kaiCode,
				optParam1,
				optParam2,
				"");
			dialogCtrl.show(true);

			// Fields change only if the picker was settled; a cancel leaves them untouched.
			if (dialogCtrl.isSettle()) {
				String[] info = dialogCtrl.getSelectedInfo();
				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);

				// Picking a company clears the vessel on the same side, just as the focus-loss
				// handler does.
				if (bfield == dialog.ctrlBeginOwnerCompany) {
					dialog.ctrlBeginVessel.setValue("");
					dialog.ctrlBeginVessel.setNoticeValue("");
					dialog.ctrlBeginOwnerCompany.requestTextFocus();
				} else {
					dialog.ctrlEndVessel.setValue("");
					dialog.ctrlEndVessel.setNoticeValue("");
					dialog.ctrlEndOwnerCompany.requestTextFocus();
				}

			}
		} catch (Exception e) {
			// システムエラーが発生しました。
			errorHandler(dialog, e, "E00009");
		}
	}

	/**
	 * 船コード検索 「...」ボタンがクリック時処理
	 * 
	 * @param bfield
	 */
	protected void doVesselActionClick(TButtonField bfield) {
		try {
			String findType = "T_VESSCODE";
			String kaiCode = "";// 会社
			String optParam1 = "";
			String optParam2 = "";
			String startCode = "";
			String endCode = "";
			TButtonField tbOwnerCompany;

			// The begin vessel picker is scoped by the begin company and bounded by the end
			// vessel, and the end picker the other way round.
			if (bfield == dialog.ctrlBeginVessel) {
				kaiCode = dialog.ctrlBeginOwnerCompany.getValue();
				endCode = dialog.ctrlEndVessel.getValue();
				tbOwnerCompany = dialog.ctrlBeginOwnerCompany;

			} else {
				kaiCode = dialog.ctrlEndOwnerCompany.getValue();
				startCode = dialog.ctrlBeginVessel.getValue();
				tbOwnerCompany = dialog.ctrlEndOwnerCompany;
			}
			// Without a company on the same side, no picker opens and focus moves to that company
			// field.
			if (Util.isNullOrEmpty(kaiCode)) {
				// {0}を入力してください。
				showMessage(dialog, "I00003", "C00633");// 会社コード
				tbOwnerCompany.requestTextFocus();
				return;
			}

			CodeNameRefDisplayDialogCtrl dialogCtrl = new CodeNameRefDisplayDialogCtrl(dialog,
				findType,
				startCode,
				endCode,
				kaiCode,
				optParam1,
				optParam2,
				"");
			dialogCtrl.show(true);

			if (dialogCtrl.isSettle()) {
				String[] info = dialogCtrl.getSelectedInfo();
				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);

				if (bfield == dialog.ctrlBeginVessel) {
					dialog.ctrlBeginVessel.requestTextFocus();
				} else {
					dialog.ctrlEndVessel.requestTextFocus();
				}

			}
		} catch (Exception e) {
			// システムエラーが発生しました。
			errorHandler(dialog, e, "E00009");
		}
	}

	/**
	 * 繰越資産編集ダイアログ表示
	 */
	public void showBroughtOverAssetsEdit() {
		// This dialog is hidden while the brought-over-assets dialog is open, and that dialog gets
		// the same parent controller.
		dialog.setVisible(false);
		OW0060BroughtOverAssetsEditDisplayDialogCtrl dialogCtrl = new OW0060BroughtOverAssetsEditDisplayDialogCtrl(dialog,
			objCtrl);
		dialogCtrl.show();
		// 正常に終了した場合、確定状態にする。
		if (dialogCtrl.isSettle()) {
			// Settling the child dialog marks this one settled, so a later disposeDialog call
			// pushes the selected row into the parent.
			dialog.isSettle = true;
		}

	}
}
