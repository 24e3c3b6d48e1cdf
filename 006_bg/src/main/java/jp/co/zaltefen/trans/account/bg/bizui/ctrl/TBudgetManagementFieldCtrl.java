/*
 * Fills a management-item combo box from two server lookups and configures a shared range field to
 * match the chosen item. initCtrl attaches a listener and loads the combo, and refresh reloads it;
 * both end by disabling the range field. getItemList first asks the company control servlet for
 * the company record, then asks the budget type servlet for the budget type record. From these it
 * builds a list with fixed positions, and blank slots are skipped when loading. Each entry's combo
 * value is its position plus one, which ties it to the NOTHING through KNR_6 constants that
 * setRangeControl switches on.
 */
package jp.co.zaltefen.trans.account.bg.bizui.ctrl;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.account.bg.bizui.TBGCustomRangeField;
import jp.co.zaltefen.trans.account.bg.bizui.TBudgetManagementField;
import jp.co.zaltefen.trans.account.bg.entity.BG_SYU_MST;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.except.TRequestException;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.info.TCompanyInfo;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.CMP_MST;

/**
 * 管理ﾘｽﾄコントローラー
 */
public class TBudgetManagementFieldCtrl extends TAppletClientBase {

	/** 管理ﾘｽﾄ */
	private TBudgetManagementField field;

	/** ﾒｲﾝのｻｰﾌﾞﾚｯﾄ */
	private static final String TARGET_SERVLET = "MG0030CompanyControlMasterServlet";

	/** ﾒｲﾝのｻｰﾌﾞﾚｯﾄ */
	private static final String TARGET_SERVLET_BUDGET_TYPE = "MB0010BudgetTypeMasterServlet";

	/** なし */
	public final static int NOTHING = 1;

	/** 取引先 */
	public final static int TRI = 2;

	/** 社員 */
	public final static int EMP = 3;

	/** 管理1 */
	public final static int KNR_1 = 4;

	/** 管理2 */
	public final static int KNR_2 = 5;

	/** 管理3 */
	public final static int KNR_3 = 6;

	/** 管理4 */
	public final static int KNR_4 = 7;

	/** 管理5 */
	public final static int KNR_5 = 8;

	/** 管理6 */
	public final static int KNR_6 = 9;

	/**
	 * ロジック
	 * @param itemField
	 */
	public TBudgetManagementFieldCtrl(TBudgetManagementField itemField) {

		field = itemField;

		try {
			initCtrl();

		} catch (TRequestException e) {
			// A failed request goes to the field's own error handling, and any other failure is
			// reported against the parent frame with E00009.
			errorHandler(field);
		} catch (Exception e) {
			errorHandler(field.getParentFrame(), e, "E00009", new Object[] {});
		}
	}

	/**
	 * 初期化処理.
	 * @throws TException
	 */
	public void initCtrl() throws TException {

		field.comboManagemetList.addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent e) {

				// The value is the one stored when the combo was loaded: the list position plus
				// one.
				int item = (Integer) ((TComboBox) e.getSource()).getSelectedItemValue();

				// 表示
				setRangeControl(item);
			}
		});

		List<String> list = new LinkedList<String>();

		TCompanyInfo compInfo = TClientLoginInfo.getInstance().getCompanyInfo();

		// ログイン会社と同じ会社コードの場合
		if (compInfo.getCompanyCode().equals(field.getCompanyCode())) {
			// For the login company only this single entry, value 1 (NOTHING), is offered, so the
			// range field stays disabled until refresh reloads the combo.
			list.add(getWord("C01748"));
		} else {
			// リストに管理ﾘｽﾄを表示する
			list = getItemList();
		}

		// Blank entries are skipped, but the index still advances, so values stay aligned with the
		// constants. For example, if the budget type allows customers but not employees, position
		// 1 gets value 2 (TRI), position 2 is left out, and value 3 (EMP) never appears.
		for (int i = 0; i < list.size(); i++) {
			if (!list.get(i).equals("")) {
				field.comboManagemetList.addTextValueItem(i + 1, list.get(i));
			}
		}
		// 画面の会社コードを設定
		field.getCommonField().setFieldCompanyCodes(field.getCompanyCode());

		// 何もしない
		setRangeControl(NOTHING);
	}

	/**
	 * Reloads the combo from the server for every company, unlike initCtrl, which skips the lookup
	 * for the login company, and then resets the range field to disabled.
	 */
	public void refresh() throws TException {

		List<String> list = getItemList();

		List<Object> lstModel = new ArrayList<Object>();
		// The TreeMap orders the items by their value, which matches the list order.
		Map<Object, String> lstModel2 = new TreeMap<Object, String>();

		for (int i = 0; i < list.size(); i++) {
			if (!list.get(i).equals("")) {
				lstModel.add(list.get(i));
				lstModel2.put(i + 1, list.get(i));
			}
		}

		field.comboManagemetList.setModel(lstModel2);

		field.getCommonField().setFieldCompanyCodes(field.getCompanyCode());

		// 何もしない
		setRangeControl(NOTHING);

	}

	/**
	 * 予算種別の管理区分を取得
	 * @return 予算種別マスタ
	 * @throws TException
	 */
	private BG_SYU_MST getBudgetType() throws TException {

		try {
			// The "other" flag and the field's budget type code select the budget type record on
			// the server.
			addSendValues("flag", "other");
			addSendValues("bgSyuCode", field.getSyuCode());

			if (!request(TARGET_SERVLET_BUDGET_TYPE)) {
				throw (new TRequestException());
			}
			// getItemList treats a null result here as an empty record.
			return getResultDto(BG_SYU_MST.class);
		} catch (IOException e) {
			throw new TException(e);
		}
	}

	/**
	 * 選択された項目に応じて範囲フィールドを設定する。
	 * @param selectedItem 選択された項目
	 */
	protected void setRangeControl(int selectedItem) {

		// 範囲
		TBGCustomRangeField commonField = field.getCommonField();

		// The value 0, and any value without a case, leaves the range field unchanged.
		switch (selectedItem) {
		// なし
			case NOTHING:
				commonField.setFieldEnable(false);
				break;

			// Customer uses management type 7 and employee uses 8, while management items 1 to 6
			// pass their own number; only the customer case also calls setLoanCustomer(false).
			case TRI:
				// 取引先
				commonField.setManagementType(7);
				commonField.setFieldEnable(true);
				commonField.setLoanCustomer(false);
				break;

			case EMP:
				// 社員
				commonField.setManagementType(8);
				commonField.setFieldEnable(true);
				break;

			case KNR_1:
				// 管理1
				commonField.setManagementType(1);
				commonField.setFieldEnable(true);
				break;

			case KNR_2:
				// 管理2
				commonField.setManagementType(2);
				commonField.setFieldEnable(true);
				break;

			case KNR_3:
				// 管理3
				commonField.setManagementType(3);
				commonField.setFieldEnable(true);
				break;

			case KNR_4:
				// 管理4
				commonField.setManagementType(4);
				commonField.setFieldEnable(true);
				break;

			case KNR_5:
				// 管理5
				commonField.setManagementType(5);
				commonField.setFieldEnable(true);
				break;

			case KNR_6:
				// 管理6
				commonField.setManagementType(6);
				commonField.setFieldEnable(true);
				break;
			case 0:
				break;
		}
	}

	/**
	 * 管理項目の一覧を取得する。
	 * @return 文字列一覧
	 * @throws TException
	 */
	public List<String> getItemList() throws TException {

		List<String> itemList = new LinkedList<String>();

		try {

			// Looks up the company control record for the field's company code.
			addSendValues("flag", "searchByKaiCode");
			addSendValues("kaiCode", field.getCompanyCode());

			if (!request(TARGET_SERVLET)) {
				throw (new TRequestException());
			}

			// Position 0 (value 1, NOTHING) is present whenever the request succeeds.
			itemList.add(getWord("C01748"));

			// The company result is taken before getBudgetType sends its own request through this
			// client.
			CMP_MST cmpDto = getResultDto(CMP_MST.class);

			BG_SYU_MST bgSyuMst = null;

			bgSyuMst = getBudgetType();
			if (bgSyuMst == null) {
				bgSyuMst = new BG_SYU_MST();
			}

			// Positions 1 and 2 hold the customer and employee labels only when the budget type
			// enables them; otherwise blank placeholders keep the later positions fixed.
			if (!Util.isNullOrEmpty(bgSyuMst)) {

				if (bgSyuMst.isTRI_KBN()) {
					itemList.add(getWord("C00408"));
				} else {
					itemList.add("");
				}

				if (bgSyuMst.isEMP_KBN()) {
					itemList.add(getWord("C00246"));
				} else {
					itemList.add("");
				}

			} else {

				itemList.add("");
				itemList.add("");

			}

			// Positions 3 to 8 show the company's name for a management item only when the
			// company's setting for it is non-zero and the budget type flags it. If no company
			// record came back, the list stops at three entries, so only NOTHING, TRI and EMP can
			// appear.
			if (cmpDto != null) {

				// 管理1
				if (cmpDto.getKNR_KBN_1() != 0) {

					// bgSyuMst cannot be null here because a null result was replaced above.
					if (bgSyuMst.isKNR_KBN_1()) {

						itemList.add(cmpDto.getKNR_NAME_1());

					} else {

						itemList.add("");

					}

				} else {

					itemList.add("");
				}

				// 管理2
				if (cmpDto.getKNR_KBN_2() != 0) {

					if (bgSyuMst.isKNR_KBN_2()) {

						itemList.add(cmpDto.getKNR_NAME_2());

					} else {

						itemList.add("");

					}

				} else {

					itemList.add("");
				}

				// 管理3
				if (cmpDto.getKNR_KBN_3() != 0) {

					if (bgSyuMst.isKNR_KBN_3()) {

						itemList.add(cmpDto.getKNR_NAME_3());

					} else {

						itemList.add("");
					}

				} else {

					itemList.add("");
				}

				// 管理4
				if (cmpDto.getKNR_KBN_4() != 0) {

					if (bgSyuMst.isKNR_KBN_4()) {

						itemList.add(cmpDto.getKNR_NAME_4());

					} else {

						itemList.add("");
					}

				} else {

					itemList.add("");
				}

				// 管理5
				if (cmpDto.getKNR_KBN_5() != 0) {

					if (bgSyuMst.isKNR_KBN_5()) {

						itemList.add(cmpDto.getKNR_NAME_5());

					} else {

						itemList.add("");
					}

				} else {

					itemList.add("");
				}

				// 管理6
				if (cmpDto.getKNR_KBN_6() != 0) {

					if (bgSyuMst.isKNR_KBN_6()) {

						itemList.add(cmpDto.getKNR_NAME_6());

					} else {

						itemList.add("");
					}

				} else {

					itemList.add("");
				}
			}

			return itemList;
		} catch (IOException e) {
			throw new TException(e);
		}
	}
}
