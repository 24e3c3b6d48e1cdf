/*
 * Drives the ledger inquiry screen for the five program IDs, wiring GL0110LedgerPanel widgets to
 * the GL0110LedgerPanelServlet. The constructor builds the panel and runs initPanel, which loads
 * the slip dates, item system, company master, column titles, management combos and settlement
 * division in a fixed order, because later steps read what earlier ones stored in cmpMstMap,
 * cmbManagementMap and strsTitle. Each server call queues key/value pairs with addSendValues,
 * tagged by a FLAG, then calls request or requestAsync and reads getResult or getResultList.
 * Search, Excel output and preview all pass checkNew first. Search results become table rows
 * through getSpreadData and createTTable, and the current row can open an AP, AR or GL drill-down
 * dialog.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;

import jp.co.zaltefen.trans.account.common.ui.APDrillDownDialogCtrl;
import jp.co.zaltefen.trans.account.common.ui.ARDrillDownDialogCtrl;
import jp.co.zaltefen.trans.account.common.ui.GLDrillDownDialogCtrl;
import jp.co.zaltefen.trans.account.common.ui.REFDialogCtrl;
import jp.co.zaltefen.trans.common.bizui.CallBackListener;
import jp.co.zaltefen.trans.common.client.TAsyncListener;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.client.util.ClientUtil;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.info.TCompanyInfo;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 元帳Ctrlクラス
 */
public class GL0110LedgerPanelCtrl extends TPanelCtrlBase {

	/** サーブレット名 */
	private static final String TARGET_SERVLET = "GL0110LedgerPanelServlet";

	/** プログラムID */
	public static final String PROG01_ID = "GL0110";

	/** プログラムID */
	public static final String PROG02_ID = "GL0120";
	
	/** プログラムID */
	public static final String PROG03_ID = "GL0130";
	
	/** プログラムID */
	public static final String PROG04_ID = "GL0230";
	
	/** プログラムID */
	public static final String PROG05_ID = "GL0240";
	
	/** 管理区分(使用) */
	public static final String KNR_KBN = "1";
	
	/** 取引先 */
	public static final String TRI = "TRI";
	
	/** 従業員 */
	public static final String EMPL = "EMPL";
	
	/** 管理1 */
	public static final String KNR1 = "KNR1";
	
	/** 管理2 */
	public static final String KNR2 = "KNR2";
	
	/** 管理3 */
	public static final String KNR3 = "KNR3";
	
	/** 管理4 */
	public static final String KNR4 = "KNR4";
	
	/** 管理5 */
	public static final String KNR5 = "KNR5";
	
	/** 管理6 */
	public static final String KNR6 = "KNR6";

	/** パネルクラス */
	public GL0110LedgerPanel panel = null;

	/** プログラムID */
	public String programId = null;
	
	/** 会社マスタ情報 */
	private Map cmpMstMap = null;
	
	/**
	 * Maps a management combo index to its type key (TRI, EMPL, KNR1 to KNR6).
	 * createManagementDrop fills it, and all three management combos use it, since they share one
	 * item list. Index 0 has no entry, so a lookup for it yields null before Util.avoidNull.
	 */
	private Map cmbManagementMap = new HashMap();
	
	/** スプレッドのタイトルを格納する */
	private String[] strsTitle;
	
	/**
	 * Table data source built by the latest createTTable call and handed to ssLedger.
	 */
	JCVectorDataSource ds;

	/**
	 * コンストラクタ
	 */
	public GL0110LedgerPanelCtrl() {

		// The panel is created before programId is set and before initPanel runs, because
		// initPanel reads and configures its widgets.
		panel = new GL0110LedgerPanel(this);
		// An empty program code from the base class falls back to GL0120, so that case takes the
		// GL0120 branch in initPanel.
		programId = Util.isNullOrEmpty(super.getProgramInfo()
			.getProgramCode()) ? PROG02_ID : super.getProgramInfo().getProgramCode();
		initPanel();
	}

	/**
	 * LedgerPanel初期化
	 */
	public void initPanel() {
		
		try {
			// getSlipDate fills both date fields from the server slip date. When it fails it has
			// already reported the error, so initialization stops here and nothing below runs.
			if (!getSlipDate()) return;
	
			// Each program ID enables a different mix of the item-system field, sub-item fields,
			// management combos and breakdown radios. An ID matching none of the five leaves those
			// widgets as the panel created them.
			if (PROG01_ID.equals(programId)) {
				
				panel.ctrlItemSystem.setEnabled(false);
				// GL0110 restricts both item pickers with control division "04" and keeps their
				// sub-item parts in their default mode, unlike GL0120 and GL0230.
				panel.pnlBeginItemUnit.getInputParameter().setGlItemCtrlDivision("04");
				panel.pnlEndItemUnit.getInputParameter().setGlItemCtrlDivision("04");
				
				// 管理を初期化
				panel.cmbManagement0.setEnabled(false);
				panel.cmbManagement1.setEnabled(false);
				panel.cmbManagement2.setEnabled(false);
				
				// 内訳項目の表示
				panel.rdoOutputBreakDownItem.setEnabled(false);
				panel.rdoNotOutputBreakDownItem.setEnabled(false);
	
				// GL0110 overwrites the month range just loaded by getSlipDate with the current
				// date in both fields.
				panel.dtBeginSlipDate.setValue(Util.getCurrentDate());
				panel.dtEndSlipDate.setValue(Util.getCurrentDate());
				
			} else if (PROG02_ID.equals(programId)) {
				
				// GL0120 and GL0230 turn off the sub-item part of both item range panels, so only
				// item codes bound their search.
				panel.ctrlItemSystem.setEnabled(false);
				panel.pnlBeginItemUnit.setSubItemEnableMode(false);
				panel.pnlEndItemUnit.setSubItemEnableMode(false);
				
				// 管理を初期化
				panel.cmbManagement0.setEnabled(false);
				panel.cmbManagement1.setEnabled(false);
				panel.cmbManagement2.setEnabled(false);
				
				// 内訳項目の表示
				panel.rdoOutputBreakDownItem.setEnabled(false);
				panel.rdoNotOutputBreakDownItem.setEnabled(false);
	
			} else if (PROG03_ID.equals(programId)) {
	
				panel.ctrlItemSystem.setEnabled(false);
	
				// 管理を非活性化
				panel.cmbManagement0.setEnabled(false);
				panel.cmbManagement1.setEnabled(false);
				panel.cmbManagement2.setEnabled(false);
	
				// GL0130 and GL0240 allow the breakdown-item choice only when the login company
				// uses breakdown items. Both search parameter builders send OUTPUT_BREAKDOWN_ITEM
				// only when both radios are enabled.
				TCompanyInfo cinfo = TClientLoginInfo.getInstance().getCompanyInfo();
				// 内訳項目の表示
				panel.rdoOutputBreakDownItem.setEnabled(cinfo.isUseBreakDownItem());
				panel.rdoNotOutputBreakDownItem.setEnabled(cinfo.isUseBreakDownItem());
	
			} else if (PROG04_ID.equals(programId)) {
	
				// GL0230 and GL0240 are the only programs that let the user change the item
				// system, and the only ones that leave the management combos enabled. The other
				// three keep the "00" item system set by initItemSystem.
				panel.ctrlItemSystem.setEnabled(true);
				panel.pnlBeginItemUnit.setSubItemEnableMode(false);
				panel.pnlEndItemUnit.setSubItemEnableMode(false);
				
				// 内訳項目の表示
				panel.rdoOutputBreakDownItem.setEnabled(false);
				panel.rdoNotOutputBreakDownItem.setEnabled(false);
	
			} else if (PROG05_ID.equals(programId)) {
	
				panel.ctrlItemSystem.setEnabled(true);
				
				TCompanyInfo cinfo = TClientLoginInfo.getInstance().getCompanyInfo();
				// 内訳項目の表示
				panel.rdoOutputBreakDownItem.setEnabled(cinfo.isUseBreakDownItem());
				panel.rdoNotOutputBreakDownItem.setEnabled(cinfo.isUseBreakDownItem());
			}
	
			// Summary division "0" is applied to both item pickers whatever the program ID.
			panel.pnlBeginItemUnit.getInputParameter().setSummaryDivision("0");
			panel.pnlEndItemUnit.getInputParameter().setSummaryDivision("0");
			
			// 開始科目コードのロジック
			CallBackListener listener01 = new CallBackListener() {
	
				// After a begin item is chosen, its code becomes the lower bound of the end item
				// picker. If both ends now hold the same item, the begin sub-item picker is capped
				// at the end sub-item code; otherwise both sub-item bounds are cleared. Example:
				// begin and end both on item A with end sub-item 200 gives the begin sub-item
				// picker an upper bound of 200.
				public void after() {
					String itemCode = panel.pnlBeginItemUnit.getItemCode();
	
					panel.pnlEndItemUnit.getTItemField().getInputParameter().setBeginCode(itemCode);
	
					if (itemCode.equals(panel.pnlEndItemUnit.getItemCode())) {
						String subCode = panel.pnlEndItemUnit.getSubItemCode();
						panel.pnlBeginItemUnit.getTSubItemField().getInputParameter().setEndCode(subCode);
	
					} else {
						panel.pnlEndItemUnit.getTSubItemField().getInputParameter().setBeginCode("");
						panel.pnlBeginItemUnit.getTSubItemField().getInputParameter().setEndCode("");
					}
				}
			};
			panel.pnlBeginItemUnit.getTItemField().addCallControl(listener01);
	
			// 開始補助コードのチェックロジック
			CallBackListener listener02 = new CallBackListener() {
	
				// When both ends hold the same item, the chosen begin sub-item becomes the lower
				// bound of the end sub-item picker. With different items nothing changes.
				public void after() {
					String bItemCode = panel.pnlBeginItemUnit.getItemCode();
					String eItemCode = panel.pnlEndItemUnit.getItemCode();
					if (bItemCode.equals(eItemCode)) {
						String subCode = panel.pnlBeginItemUnit.getSubItemCode();
						panel.pnlEndItemUnit.getTSubItemField().getInputParameter().setBeginCode(subCode);
					}
				}
			};
			panel.pnlBeginItemUnit.getTSubItemField().addCallControl(listener02);
	
			// 終了科目コードのロジック
			CallBackListener listener03 = new CallBackListener() {
	
				// Mirror of the begin item callback. The end item code caps the begin item picker.
				// With matching items, the end sub-item picker's lower bound becomes the begin
				// sub-item code; otherwise both sub-item bounds are cleared.
				public void after() {
	
					String itemCode = panel.pnlEndItemUnit.getItemCode();
	
					panel.pnlBeginItemUnit.getTItemField().getInputParameter().setEndCode(itemCode);
	
					if (itemCode.equals(panel.pnlBeginItemUnit.getItemCode())) {
						String subCode = panel.pnlBeginItemUnit.getSubItemCode();
						panel.pnlEndItemUnit.getTSubItemField().getInputParameter().setBeginCode(subCode);
	
					} else {
						panel.pnlEndItemUnit.getTSubItemField().getInputParameter().setBeginCode("");
						panel.pnlBeginItemUnit.getTSubItemField().getInputParameter().setEndCode("");
					}
				}
			};
			panel.pnlEndItemUnit.getTItemField().addCallControl(listener03);
	
			// 終了補助コードのチェックロジック
			CallBackListener listener04 = new CallBackListener() {
	
				// Mirror of the begin sub-item callback: with matching items, the chosen end
				// sub-item caps the begin sub-item picker.
				public void after() {
					String bItemCode = panel.pnlBeginItemUnit.getItemCode();
					String eItemCode = panel.pnlEndItemUnit.getItemCode();
					if (bItemCode.equals(eItemCode)) {
						String subCode = panel.pnlEndItemUnit.getSubItemCode();
						panel.pnlBeginItemUnit.getTSubItemField().getInputParameter().setEndCode(subCode);
					}
				}
			};
			panel.pnlEndItemUnit.getTSubItemField().addCallControl(listener04);
	
			// 画面起動時の表示処理
			// 項目体系の画面の初期化
			initItemSystem("00");
	
			// 会社マスタの情報を初期化
			initCmpMst();
	
			// スプレッドの初期化処理
			initSpread();
	
			// Must run after initCmpMst, because the optional KNR entries come from cmpMstMap. It
			// must also run before createTTable, which reads the combo selections for column
			// titles and hidden columns.
			createManagementDrop();
	
			// Breakdown output starts off and the settlement radio starts selected, so
			// radioSettlementChange makes the settlement field editable. getSettlementDivision
			// below may switch this to the normal radio.
			panel.rdoNotOutputBreakDownItem.setSelected(true);
			panel.rdoSettlement.setSelected(true);
			radioSettlementChange();
	
			// 決算区分を初期化
			if (!getSettlementDivision()) return;
	
			// チェックボックスを初期化
			panel.chkEntry.setSelected(false);
			panel.chkApprove.setSelected(false);
	
			// Builds an empty table so column titles and hidden columns are set and the drill-down
			// button starts disabled. It relies on strsTitle from initSpread.
			createTTable(panel.ssLedger, null);
		} catch (Exception e) {
			// Any exception from the server calls above, including the TException from
			// initItemSystem, ends initialization with error E00009.
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * Builds the list shared by the three management combos. The list holds a first entry with no
	 * type, then TRI and EMPL, then one entry for each KNR slot whose KNR_KBN_n equals KNR_KBN,
	 * named by KNR_NAME_n. Each added entry's list position goes into cmbManagementMap so later
	 * code can turn a selected index into a type key. Example: with only slots 1 and 3 in use, the
	 * list has five entries and the map holds 1→TRI, 2→EMPL, 3→KNR1, 4→KNR3.
	 */
	private void createManagementDrop() {

		List lstCmbManagement = new ArrayList();
		// index is the list position of the next entry. It must advance exactly when an entry is
		// added, or the map keys drift away from the combo positions.
		int index = 0;

		lstCmbManagement.add(getWord("C01748"));
		index++;
		lstCmbManagement.add(getWord("C00408"));
		cmbManagementMap.put(index, TRI);
		index++;
		lstCmbManagement.add(getWord("C00246"));
		cmbManagementMap.put(index, EMPL);
		index++;
		// cmpMstMap must already be filled by initCmpMst before this lookup.
		if (KNR_KBN.equals(Util.avoidNull(cmpMstMap.get("KNR_KBN_1")))) {
			lstCmbManagement.add(Util.avoidNull(cmpMstMap.get("KNR_NAME_1")));
			cmbManagementMap.put(index, KNR1);
			index++;
		}
		if (KNR_KBN.equals(Util.avoidNull(cmpMstMap.get("KNR_KBN_2")))) {
			lstCmbManagement.add(Util.avoidNull(cmpMstMap.get("KNR_NAME_2")));
			cmbManagementMap.put(index, KNR2);
			index++;
		}
		if (KNR_KBN.equals(Util.avoidNull(cmpMstMap.get("KNR_KBN_3")))) {
			lstCmbManagement.add(Util.avoidNull(cmpMstMap.get("KNR_NAME_3")));
			cmbManagementMap.put(index, KNR3);
			index++;
		}
		if (KNR_KBN.equals(Util.avoidNull(cmpMstMap.get("KNR_KBN_4")))) {
			lstCmbManagement.add(Util.avoidNull(cmpMstMap.get("KNR_NAME_4")));
			cmbManagementMap.put(index, KNR4);
			index++;
		}
		if (KNR_KBN.equals(Util.avoidNull(cmpMstMap.get("KNR_KBN_5")))) {
			lstCmbManagement.add(Util.avoidNull(cmpMstMap.get("KNR_NAME_5")));
			cmbManagementMap.put(index, KNR5);
			index++;
		}
		if (KNR_KBN.equals(Util.avoidNull(cmpMstMap.get("KNR_KBN_6")))) {
			lstCmbManagement.add(Util.avoidNull(cmpMstMap.get("KNR_NAME_6")));
			cmbManagementMap.put(index, KNR6);
			index++;
		}

		// The three unconditional entries above mean the list always has at least three items, so
		// this one-element fallback is always replaced.
		String[] strsManagement = { "" };
		if (lstCmbManagement != null && lstCmbManagement.size() > 0) {

			strsManagement = new String[lstCmbManagement.size()];

			for (int i = 0; i < lstCmbManagement.size(); i++) {
				strsManagement[i] = Util.avoidNull(lstCmbManagement.get(i));
			}
		}
		
		// Each combo gets its own DefaultComboBoxModel over the same array, so the three
		// selections stay independent.
		panel.cmbManagement0.setModel((new DefaultComboBoxModel(strsManagement)));
		
		// The first combo is set to index 0, the entry with no type. createTTable hides a column
		// for that entry, and checkNew skips its range check. All six range code fields then start
		// in non-edit mode.
		panel.cmbManagement0.setSelectedIndex(0);
		
		panel.ctrlBegin0.setEditMode(false);
		panel.ctrlEnd0.setEditMode(false);
		
		panel.cmbManagement1.setModel((new DefaultComboBoxModel(strsManagement)));
		
		panel.ctrlBegin1.setEditMode(false);
		panel.ctrlEnd1.setEditMode(false);
		
		panel.cmbManagement2.setModel((new DefaultComboBoxModel(strsManagement)));
		
		panel.ctrlBegin2.setEditMode(false);
		panel.ctrlEnd2.setEditMode(false);
	}

	/**
	 * [会社マスタ情報を取得]<BR>
	 * 会社マスタ情報を取得
	 * @throws IOException
	 */
	public void initCmpMst() throws IOException {

		// Queues the company code and the GET_CMP_MST flag; the reply is read through getResult
		// once request returns.
		addSendValues("KAI_CODE", getLoginUserCompanyCode());
		addSendValues("FLAG", "GET_CMP_MST");

		request(TARGET_SERVLET);

		// The map is replaced, not updated, and only the fifteen keys below are copied: item,
		// sub-item and breakdown-item labels plus six KNR use flags and names. A key missing from
		// the reply is stored with a null value.
		cmpMstMap = new HashMap();
		Map tempMap = getResult();
		cmpMstMap.put("CMP_KMK_NAME", tempMap.get("CMP_KMK_NAME"));
		cmpMstMap.put("CMP_HKM_NAME", tempMap.get("CMP_HKM_NAME"));
		cmpMstMap.put("KNR_KBN_1", tempMap.get("KNR_KBN_1"));
		cmpMstMap.put("KNR_NAME_1", tempMap.get("KNR_NAME_1"));
		cmpMstMap.put("KNR_KBN_2", tempMap.get("KNR_KBN_2"));
		cmpMstMap.put("KNR_NAME_2", tempMap.get("KNR_NAME_2"));
		cmpMstMap.put("KNR_KBN_3", tempMap.get("KNR_KBN_3"));
		cmpMstMap.put("KNR_NAME_3", tempMap.get("KNR_NAME_3"));
		cmpMstMap.put("KNR_KBN_4", tempMap.get("KNR_KBN_4"));
		cmpMstMap.put("KNR_NAME_4", tempMap.get("KNR_NAME_4"));
		cmpMstMap.put("KNR_KBN_5", tempMap.get("KNR_KBN_5"));
		cmpMstMap.put("KNR_NAME_5", tempMap.get("KNR_NAME_5"));
		cmpMstMap.put("KNR_KBN_6", tempMap.get("KNR_KBN_6"));
		cmpMstMap.put("KNR_NAME_6", tempMap.get("KNR_NAME_6"));
		cmpMstMap.put("CMP_UKM_NAME", tempMap.get("CMP_UKM_NAME"));
	}

	/**
	 * 画面の表示情報を初期化
	 */
	private void initSpread() {

		// Holds 24 labels, one for each table column from 0 to 23. The three cmpMstMap entries are
		// names from the company master and the rest are word codes, all passed through
		// getWordList. Slots 2 to 4 are empty until createTTable fills them with the selected
		// management names. The order must match the column order built in getSpreadData.
		String[] clabel = { "C00467",
			(cmpMstMap == null ? "" : Util.avoidNull(cmpMstMap.get("CMP_KMK_NAME"))),
			"", "", "", "C00599", "C00605", "C00863", "C00001", "C00408",
			"C00371",
			(cmpMstMap == null ? "" : Util.avoidNull(cmpMstMap.get("CMP_HKM_NAME"))),
			(cmpMstMap == null ? "" : Util.avoidNull(cmpMstMap.get("CMP_UKM_NAME"))), "C01808", "C01809", "C01810",
			"C01556", "C01558", "C01811", "C00119",

			"C01178", "C00917", "C01069", "C00567" };

		strsTitle = getWordList(clabel);

		// Column 12 holds the breakdown-item code, labelled by CMP_UKM_NAME, and is hidden for
		// companies that do not use breakdown items.
		TCompanyInfo cinfo = TClientLoginInfo.getInstance().getCompanyInfo();

		// 内訳項目
		panel.ssLedger.setColumnHidden(12, !cinfo.isUseBreakDownItem());
	}

	/**
	 * 項目体系画面の初期化
	 * 
	 * @param initCode
	 * @throws IOException
	 * @throws TException
	 */
	private void initItemSystem(String initCode) throws IOException,
		TException {

		// The code is put in the field before the lookup, so the field shows it even if the
		// request then fails.
		panel.ctrlItemSystem.getField().setValue(initCode);

		addSendValues("FLAG", "GET_ITEM_SYSTEM");
		addSendValues("KAI_CODE", getLoginUserCompanyCode());
		addSendValues("ITEM_SYSTEM_CODE", initCode);

		// Unlike changeItemSystem, a failed request here throws, and initPanel's catch reports it.
		if (!request(TARGET_SERVLET)) {
			throw new TException(getErrorMessage());
		}

		Map resultMap = getResult();
		String strItemSystemName = Util.avoidNull(resultMap.get("ITEM_SYSTEM_NAME"));

		// An unknown code only leaves an empty name beside the field here; changeItemSystem is the
		// path that warns about a code that does not exist.
		panel.ctrlItemSystem.setNoticeValue(strItemSystemName);
		// 内訳単位用 パラメータセット
		panel.pnlDetailOutputUnit.setItemSystemCode(initCode);
	}

	/**
	 * 項目体系のチェックを行う
	 * 
	 * @return boolean
	 */
	public boolean changeItemSystem() {

		// Validates the code typed in the item-system field and shows its name. It returns false
		// after a message and after clearing the field's remembered text when the code is empty,
		// the request fails, the name comes back empty, or an exception occurs; only a found name
		// returns true.
		try {
			String strItemSystemCode = panel.ctrlItemSystem.getField().getText();

			if (Util.isNullOrEmpty(strItemSystemCode)) {

				showMessage(panel, "I00002", new Object[] { "C00609" });
				panel.ctrlItemSystem.setNoticeValue("");
				panel.ctrlItemSystem.clearOldText();
				panel.ctrlItemSystem.requestTextFocus();
				return false;
			}
			addSendValues("FLAG", "GET_ITEM_SYSTEM");
			addSendValues("KAI_CODE", getLoginUserCompanyCode());
			addSendValues("ITEM_SYSTEM_CODE", strItemSystemCode);

			if (!request(TARGET_SERVLET)) {
				errorHandler(panel.getParentFrame());
				return false;
			}

			Map resultMap = getResult();
			String strItemSystemName = Util.avoidNull(resultMap.get("ITEM_SYSTEM_NAME"));

			panel.ctrlItemSystem.setNoticeValue(strItemSystemName);

			// 存在チェック
			if (Util.isNullOrEmpty(strItemSystemName)) {

				// An empty name is treated as a code that does not exist in the item-system
				// master.
				showMessage(panel.getParentFrame(), "W00081", new Object[] { "C00617" });
				panel.ctrlItemSystem.setNoticeValue("");
				panel.ctrlItemSystem.clearOldText();
				return false;
			}
			// 内訳単位用 パラメータセット
			panel.pnlDetailOutputUnit.setItemSystemCode(strItemSystemCode);

		} catch (Exception e) {

			errorHandler(panel.getParentFrame(), e, "E00009");
			panel.ctrlItemSystem.setNoticeValue("");
			panel.ctrlItemSystem.clearOldText();
			return false;
		}

		return true;
	}

	/**
	 * [伝票日付自動挿入]<BR>
	 * 
	 * @return boolean
	 */
	private boolean getSlipDate() {

		// Asks the server for the company's slip date and sets the range to that month up to the
		// slip date. The begin field gets the 1st of that month and the end field gets the slip
		// date itself. For a slip date on the 20th, the range runs from the 1st to the 20th of
		// that month.
		String strKaiCode = getLoginUserCompanyCode();

		addSendValues("FLAG", "GET_SLIP_DATE");
		addSendValues("KAI_CODE", strKaiCode);

		// DBから取得
		String strSlipDate = null;

		try {
			request(TARGET_SERVLET);

			Map resultMap = getResult();

			strSlipDate = Util.avoidNull(resultMap.get("SLIP_DATE"));

			Date slipDate = "".equals(strSlipDate) ? null : DateUtil.toYMDDate(strSlipDate);

			Calendar cal = Calendar.getInstance();
			cal.setTime(slipDate);
			cal.set(Calendar.DAY_OF_MONTH, 1);

			panel.dtBeginSlipDate.getCalendar().setValue(cal.getTime());

			// DBから取得した伝票日付を設定
			panel.dtEndSlipDate.getCalendar().setValue(slipDate);

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
			return false;
		} finally {

			// The queued values are cleared on every path out of the try, whether the request
			// succeeded or failed.
			clearSendValues();
		}
		return true;
	}

	/**
	 * [決算区分をDBから取得]<BR>
	 * 
	 * @return boolean
	 */
	private boolean getSettlementDivision() {

		// Reads the company's settlement division. An empty value or "0" selects the normal radio,
		// which radioSettlementChange then blanks. Any other value selects the settlement radio
		// and is written into the settlement field. Example: a KSD_KBN of "3" leaves the
		// settlement radio on with 3 in the field.
		String strKaiCode = getLoginUserCompanyCode();

		addSendValues("FLAG", "GET_KSD_KBN");
		addSendValues("KAI_CODE", strKaiCode);

		// DBから取得
		String strKsdKbn = null;
		try {
			request(TARGET_SERVLET);

			Map resultMap = getResult();

			strKsdKbn = Util.avoidNull(resultMap.get("KSD_KBN"));

			if (Util.isNullOrEmpty(strKsdKbn) || "0".equals(strKsdKbn)) {

				panel.rdoNormally.setSelected(true);
				// Called after each setSelected so the field's editable state and content follow
				// the radio just chosen.
				radioSettlementChange();

			} else {
				panel.rdoSettlement.setSelected(true);
				// The value is written after radioSettlementChange, which only blanks the field
				// when the normal radio is on.
				radioSettlementChange();
				panel.numSettlementDivision.setText(strKsdKbn);
			}

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
			return false;
		} finally {

			clearSendValues();
		}

		return true;
	}

	/**
	 * 管理コードの名称を取得する
	 * 
	 * @param tcomboBox 管理の選択
	 * @param tbuttonField 管理コードのフィールド
	 * @return boolean
	 */
	public boolean getManagementValue(TComboBox tcomboBox,
		TButtonField tbuttonField) {

		// Looks up the name for the code typed in a management code field, sending the type chosen
		// in its combo as TB_FLAG. An empty result clears the name; otherwise the server's code
		// and name overwrite the field. It returns false only when an exception is caught, so an
		// unknown code still returns true with an empty name.
		if (cmbManagementMap == null) return true;

		// The selected index is boxed to match the Integer keys stored by createManagementDrop.
		// Index 0 finds no key.
		String strTbFlag = Util.avoidNull(cmbManagementMap.get(tcomboBox.getSelectedIndex()));
		String strKaiCode = getLoginUserCompanyCode();

		addSendValues("FLAG", "GET_MANAGEMENT_VALUE");
		addSendValues("KAI_CODE", strKaiCode);
		
		String strParamCode = Util.avoidNull(tbuttonField.getField().getText());
		
		addSendValues("CODE", strParamCode);
		addSendValues("TB_FLAG", strTbFlag);

		try {
			
			request(TARGET_SERVLET);

			Map resultMap = getResult();
			if (resultMap == null || resultMap.isEmpty()) {
				
				tbuttonField.setNoticeValue("");
				
			} else {
				
				String strCode = Util.avoidNull(resultMap.get("CODE"));
				String strName = Util.avoidNull(resultMap.get("NAME"));
				
				// The field text is replaced with the CODE returned by the server, not left as the
				// user typed it.
				tbuttonField.getField().setText(strCode);
				tbuttonField.setNoticeValue(strName);
			}

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
			return false;
		} finally {

			// Clears the queued values whether or not the request succeeded.
			clearSendValues();
		}

		return true;
	}

	/**
	 * 項目体系ダイアログを表示
	 */
	public void showItemDialog() {

		try {
			// 項目体系ダイアログ
			REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.KMK_TK_MST);

			// When a code is already entered, the dialog opens already searched for it.
			if (!Util.isNullOrEmpty(panel.ctrlItemSystem.getValue())) {

				dialog.setCode(String.valueOf(panel.ctrlItemSystem.getValue()));

				// 検索ボタン押下処理
				dialog.searchData(false);
			}

			dialog.show();

			// Only a confirmed dialog changes anything: info[0] is the code and info[1] the name.
			// The code is also passed to the detail output unit, as changeItemSystem does.
			if (dialog.isSettle()) {

				String[] info = dialog.getCurrencyInfo();

				panel.ctrlItemSystem.setValue(info[0]);
				panel.ctrlItemSystem.setNoticeValue(info[1]);
				// 内訳単位用 パラメータセット
				panel.pnlDetailOutputUnit.setItemSystemCode(info[0]);
			}

			panel.ctrlItemSystem.getField().requestFocus(true);

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e);
		}
	}

	/**
	 * 管理ダイアログを表示
	 * 
	 * @param cmbManagement
	 * @param ctrlManagement 
	 */
	public void showManagementDialog(TComboBox cmbManagement, TButtonField ctrlManagement) {

		try {

			// The kind of reference dialog follows the type key stored for the combo's selected
			// index.
			REFDialogCtrl dialog = null;

			if (TRI.equals(cmbManagementMap.get(cmbManagement.getSelectedIndex()))) {
				
				// 取引先ダイアログ
				dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.TRI_MST);
				
			} else if (EMPL.equals(cmbManagementMap.get(cmbManagement.getSelectedIndex()))) {
				
				// 従業員ダイアログ
				dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.EMP_MST);
				
			} else if (KNR1.equals(cmbManagementMap.get(cmbManagement.getSelectedIndex()))) {
				
				// 管理1ダイアログ
				dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.KNR1_MST);
				
			} else if (KNR2.equals(cmbManagementMap.get(cmbManagement.getSelectedIndex()))) {
				
				// 管理2ダイアログ
				dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.KNR2_MST);
				
			} else if (KNR3.equals(cmbManagementMap.get(cmbManagement.getSelectedIndex()))) {
				
				// 管理3ダイアログ
				dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.KNR3_MST);
				
			} else if (KNR4.equals(cmbManagementMap.get(cmbManagement.getSelectedIndex()))) {
				
				// 管理4ダイアログ
				dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.KNR4_MST);
				
			} else if (KNR5.equals(cmbManagementMap.get(cmbManagement.getSelectedIndex()))) {
				
				// 管理5ダイアログ
				dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.KNR5_MST);
				
			} else if (KNR6.equals(cmbManagementMap.get(cmbManagement.getSelectedIndex()))) {
				
				// 管理6ダイアログ
				dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.KNR6_MST);
			}
			
			// 開始・終了チェック
			if (panel.ctrlBegin0 == ctrlManagement) {
				
				// ctrlManagement is matched by reference against the six range fields. For a begin
				// field, the partner end value is passed as the dialog's end code. For an end
				// field, the partner begin value is passed as its start code.
				dialog.setEndCode(panel.ctrlEnd0.getValue());
				
			} else if (panel.ctrlEnd0 == ctrlManagement) {
				
				dialog.setStartCode(panel.ctrlBegin0.getValue());
			}
			
			if (panel.ctrlBegin1 == ctrlManagement) {
				
				dialog.setEndCode(panel.ctrlEnd1.getValue());
				
			} else if (panel.ctrlEnd1 == ctrlManagement) {
				
				dialog.setStartCode(panel.ctrlBegin1.getValue());
			}
			
			if (panel.ctrlBegin2 == ctrlManagement) {
				
				dialog.setEndCode(panel.ctrlEnd2.getValue());
				
			} else if (panel.ctrlEnd2 == ctrlManagement) {
				
				dialog.setStartCode(panel.ctrlBegin2.getValue());
			}

			// An existing code opens the dialog already searched. On confirmation the code and
			// name are copied back, and focus then returns to the field either way.
			if (!Util.isNullOrEmpty(ctrlManagement.getValue())) {

				dialog.setCode(String.valueOf(ctrlManagement.getValue()));

				// 検索ボタン押下処理
				dialog.searchData(false);
			}

			dialog.show();

			if (dialog.isSettle()) {

				String[] info = dialog.getCurrencyInfo();

				ctrlManagement.setValue(info[0]);
				ctrlManagement.setNoticeValue(info[1]);
			}

			ctrlManagement.getField().requestFocus();

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * パネル返す
	 * 
	 * @see jp.co.zaltefen.trans.common.client.TPanelCtrlBase#getPanel()
	 */
	public TPanelBusiness getPanel() {

		return panel;
	}

	/**
	 * 決算区分ラジオボタン選択変更イベント
	 */
	public void radioSettlementChange() {

		// The settlement field is editable only while the settlement radio is selected. The next
		// line blanks the value when the normal radio is on; otherwise the value stays.
		panel.numSettlementDivision.setEditable(panel.rdoSettlement.isSelected());
		if (panel.rdoNormally.isSelected()) panel.numSettlementDivision.setValue("");

	}

	/**
	 * 検索
	 * 
	 * @param isShowMessage
	 */
	public void search(boolean isShowMessage) {

		// Validation runs before anything is queued, so a failed check sends nothing. The
		// confirmation message is shown only when isShowMessage is true.
		try {

			// check
			if (!checkNew()) return;

			if (isShowMessage) {
				if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) return;
			}

			// Runs after the asynchronous request finishes. A failure goes to errorHandler;
			// otherwise the rows are rebuilt, and either the first row becomes current or, when
			// there are no rows, focus returns to the begin date.
			TAsyncListener listener = new TAsyncListener() {

				public void after(boolean isSuccess) {

					try {
						if (!isSuccess) {
							errorHandler();
							return;
						}

						// For an empty list, getSpreadData shows W00100 and returns null, and
						// createTTable turns that null into an empty table.
						List resultList = getResultList();

						// スプレッドセット
						createTTable(panel.ssLedger, getSpreadData(resultList));
						
						if (resultList.isEmpty()) {
							
							panel.dtBeginSlipDate.requestTextFocus();
							
						} else {
							
							panel.ssLedger.setRowSelection(0, 0);
							panel.ssLedger.setCurrentCell(0, 0);
						}

					} catch (Exception e) {
						errorHandler(e);
					}
				}
			};

			// パラムデータセット
			prepareSearchParam();

			// The search criteria are queued first and the SEARCH flag last, then requestAsync
			// sends them together with the listener.
			addSendValues("FLAG", "SEARCH");

			// load
			requestAsync(TARGET_SERVLET, listener);

		} catch (Exception e) {

			errorHandler(e, "E00009");
		}
	}

	/**
	 * 出力ボタンをクリック
	 */
	public void outputExcel() {

		// Unlike search, Excel output always asks for confirmation. It passes its criteria as a
		// map with FLAG EXCEL to downloadAsync instead of as queued send values.
		try {

			// check
			if (!checkNew()) return;

			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) return;

			Map mapUrl = prepareSearchURLParam();
			mapUrl.put("FLAG", "EXCEL");

			downloadAsync(panel, TARGET_SERVLET, mapUrl);

		} catch (Exception e) {

			errorHandler(panel.getParentFrame(), e);
		}
	}

	/**
	 * 選択行のドリルダウンを実行
	 */
	public void drillDownPopUp() {

		try {
			// Opens a drill-down for the current row's slip, chosen by the data division in column
			// 23. Values 21, 22 or 23 open the AP dialog, 31 opens the AR dialog, and any other
			// value opens the GL dialog, which also receives the division.
			String strKaiCode = getLoginUserCompanyCode();

			TableDataModel tdm = panel.ssLedger.getDataSource();
			int nIndex = panel.ssLedger.getCurrentRow();
			
			// 行が選択されていない
			if (nIndex == -999) {
				// getCurrentRow gives -999 when no row is current. That case shows W00141 and
				// stops.
				showConfirmMessage(panel.getParentFrame(), "W00141");
				return;
			}

			// Column 5 holds the slip date as getSpreadData formatted it, and column 6 the slip
			// number. A date that DateUtil.toYMDDate cannot parse ends in the ParseException
			// handler.
			String strDenDate = Util.avoidNull(tdm.getTableDataItem(nIndex, 5));
			// 伝票日付
			Date denDate = DateUtil.toYMDDate(strDenDate);

			String strDenNo = Util.avoidNull(tdm.getTableDataItem(nIndex, 6)); // 伝票番号
			
			String strDataKbn = Util.avoidNull(tdm.getTableDataItem(nIndex, 23)); // データ区分

			// データ区分で表示するダイアログを切り替え
			if ("23".equals(strDataKbn)
					|| "22".equals(strDataKbn)
					|| "21".equals(strDataKbn)) {
				
				APDrillDownDialogCtrl dialog = new APDrillDownDialogCtrl(
						panel.getParentFrame(), strKaiCode, denDate, strDenNo);

				dialog.show();

			} else if ("31".equals(strDataKbn)) {
				
				ARDrillDownDialogCtrl dialog = new ARDrillDownDialogCtrl(
						panel.getParentFrame(), strKaiCode, denDate, strDenNo);

				dialog.show();

			} else {
				GLDrillDownDialogCtrl dialog = new GLDrillDownDialogCtrl(
						panel.getParentFrame(), strKaiCode, denDate, strDenNo,
						strDataKbn);

				//ダイアログの表示
				dialog.show();
			}

		} catch (ParseException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}

	}

	/**
	 * プレビューボタン
	 */
	public void showPreview() {

		// Same flow as outputExcel but with FLAG REPORT. Errors are reported against the panel,
		// not its parent frame.
		try {

			// check
			if (!checkNew()) return;

			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) return;

			Map mapUrl = prepareSearchURLParam();
			mapUrl.put("FLAG", "REPORT");

			downloadAsync(panel, TARGET_SERVLET, mapUrl);

		} catch (Exception e) {

			errorHandler(panel, e);
		}
	}

	/**
	 * スプレッドデータ作成
	 * 
	 * @param lstResultData 
	 * @return Vector スプレッドデータ
	 * @throws Exception
	 */
	private Vector getSpreadData(List lstResultData) throws Exception {

		// Turns each server record, a list read by fixed positions, into a 25-element row: table
		// columns 0 to 23 plus a drill-down flag at index 24. Company settings supply the base
		// currency, its digit count and whether each day's balance is shown. A null or empty list
		// shows W00100 and returns null, not an empty Vector.
		TCompanyInfo compInfo = TClientLoginInfo.getInstance().getCompanyInfo();

		boolean isViewDayBalance = compInfo.isLedgerEachDayBalanceView();
		int baseDigit = compInfo.getBaseCurrencyDigit();
		String strBaseCurrency = compInfo.getBaseCurrencyCode();
		
		Vector cells = null;

		if (lstResultData != null && lstResultData.size() > 0) {

			cells = new Vector();

			Iterator recordIte = lstResultData.iterator();

			int row = 0;

			while (recordIte.hasNext()) {

				List recordList = (List) recordIte.next();
				Vector colum = new Vector();

				// 行の種別を判定する値
				int reck = Integer.parseInt(Util.avoidNull(recordList.get(30)));
				// Positions 30, 29 and 36 classify the row. With reck=2, ordk=2 and ordh=2 it is
				// an occurrence row (isHassei), and ordh=3 makes it a total (isKei). reck=2 with
				// ordk not 2 and ordh=2 is a per-currency carry-forward (isCurKuri), and reck=2
				// with ordk and ordh both not 2 is a brought-forward row. reck=3 with ordk=ordh=2
				// is a daily total (isNikkei). Integer.parseInt throws on an empty or non-numeric
				// value, which aborts the whole conversion.
				int ordk = Integer.parseInt(Util.avoidNull(recordList.get(29)));
				int ordh = Integer.parseInt(Util.avoidNull(recordList.get(36)));

				//通貨コード
				String strCurCode = Util.avoidNull(recordList.get(9));

				// 通貨コードが本位通貨と同じかどうか
				boolean isEqualCur = strCurCode.equals(strBaseCurrency) || Util.isNullOrEmpty(strBaseCurrency);

				// 計
				boolean isKei = reck == 2 && ordk == 2 && ordh == 3;
				// 前繰
				boolean isZenKuri = reck == 2 && ordk != 2 && ordh != 2;
				// 通貨別繰越
				boolean isCurKuri = reck == 2 && ordk != 2 && ordh == 2;
				// 発生
				boolean isHassei = reck == 2 && ordk == 2 && ordh == 2;
				// 日計
				boolean isNikkei = reck == 3 && ordk == 2 && ordh == 2;
				// 繰越(本位通貨)
				boolean isBaseKurikoshi = reck == 2 && ordk != 2 && ordh != 2;

				// Columns 0 to 4 take record positions 1, 8, 2, 3 and 4. Columns 2 to 4 are the
				// management columns that createTTable titles and hides.
				colum.add(0, Util.avoidNull(recordList.get(1)));

				colum.add(1, Util.avoidNull(recordList.get(8)));

				colum.add(2, Util.avoidNull(recordList.get(2)));

				colum.add(3, Util.avoidNull(recordList.get(3)));

				colum.add(4, Util.avoidNull(recordList.get(4)));

				// 日計は空に
				String strDenDate = Util.avoidNull(recordList.get(5));

				// The slip date is parsed and formatted again. It is left blank for daily-total
				// rows and for empty values.
				strDenDate = !Util.isNullOrEmpty(strDenDate) && !isNikkei
						? DateUtil.toYMDString(DateUtil.toYMDDate(strDenDate))
						: "";

				// 伝票日付
				colum.add(5, strDenDate);

				// 伝票番号
				colum.add(6, Util.avoidNull(recordList.get(6)));

				colum.add(7, Util.avoidNull(recordList.get(7)));

				// From here, columns do not follow record order: column 8 reads position 48,
				// column 9 reads 50, and column 12 reads 13.
				colum.add(8, Util.avoidNull(recordList.get(48)));

				colum.add(9, Util.avoidNull(recordList.get(50)));

				// 通貨コード
				String curCode = Util.avoidNull(recordList.get(9));

				colum.add(10, curCode);

				colum.add(11, Util.avoidNull(recordList.get(11)));

				colum.add(12, Util.avoidNull(recordList.get(13)));

				// Columns 13 and 14 are formatted with the base currency's digit count.
				colum.add(13, NumberFormatUtil.formatNumber(recordList.get(14), baseDigit));

				colum.add(14, NumberFormatUtil.formatNumber(recordList.get(15), baseDigit));

				String transKin = Util.avoidNull((String) recordList.get(16));

				// Column 15 is blank for an empty value, and for occurrence rows when the company
				// does not show each day's balance. Otherwise it is formatted with the base
				// digits.
				if ((isHassei && !isViewDayBalance) || Util.isNullOrEmpty(transKin)) {
					transKin = "";
				} else {
					transKin = NumberFormatUtil.formatNumber(transKin, baseDigit);
				}

				colum.add(15, transKin);

				// 通貨の小数点桁数
				String digit = (String) recordList.get(51);

				// Columns 16 and 17 use the row currency's digit count from position 51 and stay
				// blank on brought-forward rows.
				colum.add(16,
						isZenKuri ?
								"" :
								NumberFormatUtil.formatNumber(recordList.get(17), digit));

				colum.add(17,
						isZenKuri ?
								"" :
								NumberFormatUtil.formatNumber(recordList.get(18), digit));

				// Column 18 is decided by the first matching branch. A per-currency carry-forward
				// in the base currency, or with no currency code, shows 0. Example: reck=2,
				// ordk=1, ordh=2 with the base currency prints 0 with base digits, whatever the
				// record holds.
				String transKinG = (String) recordList.get(19);

				if (isCurKuri && (isEqualCur || Util.isNullOrEmpty(curCode))) {
					// 通貨別繰越
					transKinG = NumberFormatUtil.formatNumber("0", baseDigit);

				} else if (!isZenKuri && (isViewDayBalance || !isHassei)
						&& !Util.isNullOrEmpty(transKinG) && !isEqualCur
						&& !isBaseKurikoshi) {

					transKinG = NumberFormatUtil.formatNumber(transKinG, digit);

				} else if (isHassei || isCurKuri || isKei || isNikkei && !isBaseKurikoshi) {

					// By Java precedence the condition reads isHassei || isCurKuri || isKei ||
					// (isNikkei && !isBaseKurikoshi). Example: a total row in the base currency
					// fails the previous branch on isEqualCur and lands here, so an empty value
					// prints as 0 with base digits.
					transKinG = NumberFormatUtil.formatNumber(Util
							.isNullOrEmpty(transKinG) ? "0" : transKinG, baseDigit);

				} else {

					transKinG = "";
				}

				colum.add(18, transKinG);

				// 行摘要
				String gyotek = Util.avoidNull(recordList.get(20));

				// Per-currency carry-forward rows get their currency code appended after a space.
				// For example, a description X in USD becomes "X USD".
				if (isCurKuri) {
					gyotek = gyotek + " " + curCode;
				}

				colum.add(19, gyotek);

				colum.add(20, Util.avoidNull(recordList.get(21)));

				colum.add(21, Util.avoidNull(recordList.get(22)));

				// Column 22 reads position 24 and column 23 reads position 23. drillDownPopUp
				// treats column 23 as the data division.
				colum.add(22, Util.avoidNull(recordList.get(24)));

				colum.add(23, Util.avoidNull(recordList.get(23)));

				// Index 24 holds isHassei as a string from BooleanUtil. ctrlDrillDown reads it
				// back to enable the drill-down button.
				colum.add(24, BooleanUtil.toString(isHassei));

				cells.add(row, colum);

				row++;
			}

		} else {

			showMessage(panel, "W00100");
		}

		return cells;

	}

	/**
	 * URLパラメータ準備
	 * 
	 * @return パラメータ
	 */
	private Map<String, Object> prepareSearchURLParam() {
		// Collects the same search criteria as prepareSearchParam, but into a map for
		// downloadAsync, so the two must be changed together. One difference: the settlement
		// division here is the field's raw text, while prepareSearchParam uses its value through
		// Util.avoidNull.
		Map<String, Object> map = new HashMap();

		// 会社コードを準備する。
		String strKaiCode = getLoginUserCompanyCode();

		map.put("KAI_CODE", strKaiCode);
		
		// ユーザIDを準備する。
		String strUserId = getLoginUserID();

		map.put("USER_ID", strUserId);
		
		// 言語区分を準備する。
		String strLang = getLoginLanguage();

		map.put("LANGUAGE", strLang);
		map.put("PROGRAM_ID", programId);

		// 開始伝票日付を準備する。
		Date beginSlipDate = panel.dtBeginSlipDate.getValue();

		// A missing date would be stored as null. Both callers run checkNew first, and it rejects
		// empty dates.
		String strBeginSlipDate = (beginSlipDate == null ? null
				: DateUtil.toYMDHMSString(beginSlipDate));

		map.put("BEGIN_SLIP_DATE", strBeginSlipDate);

		// 終了伝票日付を準備する。
		Date endSlipDate = panel.dtEndSlipDate.getValue();

		String strEndSlipDate = (endSlipDate == null ? null
				: DateUtil.toYMDHMSString(endSlipDate));

		map.put("END_SLIP_DATE", strEndSlipDate);

		// 決算区分を準備する。
		String strSettlementDivision = panel.rdoSettlement.isSelected() ?
				panel.numSettlementDivision.getText() : "0";

		// While the normal radio is selected, "0" is sent.
		map.put("SETTLEMENT_DIVISION", strSettlementDivision);

		// 登録チェックを準備する。
		String strEntry = panel.chkEntry.isSelected() ? "1" : "0";

		map.put("ENTRY", strEntry);

		// 承認チェックを準備する。
		String strApprove = panel.chkApprove.isSelected() ? "1" : "0";

		map.put("APPROVE", strApprove);

		// 組織コードを準備する。
		String strKmkCode = panel.pnlDetailOutputUnit.getOrganizationCode();

		map.put("ORG_CODE", strKmkCode);

		// 階層を準備する。
		String strHierarchicalLevel = Util
				.avoidNull(panel.pnlDetailOutputUnit.getHierarchicalLevel());

		map.put("HIERARCHICAL_LEVEL", strHierarchicalLevel);

		// 下位部門を準備する。
		String strSubordinateDepartment = panel.pnlDetailOutputUnit.getRdoInclude().isSelected() ? "0" : "1";

		// The sense is inverted: "0" is sent when the include radio is selected and "1" otherwise.
		map.put("SUB_ORDINATE_DEPARTMENT", strSubordinateDepartment);

		// 上位部門を準備する。
		String strUpperDepartment = Util.avoidNull(panel.pnlDetailOutputUnit
				.getUpperCodeField().getField().getText());

		map.put("UPPER_DEPARTMENT", strUpperDepartment);

		// 部門コードを準備する。
		String strDepartment = Util.avoidNull(panel.pnlDetailOutputUnit
				.getCodeField().getField().getText());

		map.put("DEPARTMENT", strDepartment);

		// 項目体系を準備する。
		String strItemSystem = Util.avoidNull(panel.ctrlItemSystem
				.getField().getText());

		map.put("ITEM_SYSTEM", strItemSystem);

		// 開始項目を準備する。
		String strBeginItem = Util.avoidNull(panel.pnlBeginItemUnit
				.getItemCode());

		map.put("BEGIN_ITEM", strBeginItem);

		// 終了項目を準備する。
		String strEndItem = Util.avoidNull(panel.pnlEndItemUnit
				.getItemCode());

		map.put("END_ITEM", strEndItem);

		// 開始補助を準備する。
		String strBeginSubItem = Util.avoidNull(panel.pnlBeginItemUnit
				.getSubItemCode());

		map.put("BEGIN_SUB_ITEM", strBeginSubItem);

		// 終了補助を準備する。
		String strEndSubItem = Util.avoidNull(panel.pnlEndItemUnit
				.getSubItemCode());

		map.put("END_SUB_ITEM", strEndSubItem);

		// OUTPUT_BREAKDOWN_ITEM is added only when both breakdown radios are enabled. initPanel
		// allows that only for GL0130 and GL0240 at companies using breakdown items; otherwise the
		// key is absent.
		if (panel.rdoOutputBreakDownItem.isEnabled()
				&& panel.rdoNotOutputBreakDownItem.isEnabled()) {

			// 内訳出力を準備する。(チェック： 内訳表示 )
			String strOutputBreakDownItem = panel.rdoOutputBreakDownItem.isSelected() ? "1" : "0";

			map.put("OUTPUT_BREAKDOWN_ITEM", strOutputBreakDownItem);
		}

		// 管理0の種類を準備する。
		String strManagement0 = Util.avoidNull(cmbManagementMap.get(panel.cmbManagement0
				.getSelectedIndex()));

		// The management type is the key stored for the combo's index. The first entry has no key,
		// so Util.avoidNull receives null for it.
		map.put("MANAGEMENT_0", strManagement0);

		// 管理0の開始コードを準備する。
		String strBegin0 = Util.avoidNull(panel.ctrlBegin0.getField().getText());

		map.put("BEGIN_0", strBegin0);

		// 管理0の終了コードを準備する。
		String strEnd0 = Util.avoidNull(panel.ctrlEnd0.getField().getText());

		map.put("END_0", strEnd0);

		// 管理1の種類を準備する。
		String strManagement1 = Util.avoidNull(cmbManagementMap.get(panel.cmbManagement1
				.getSelectedIndex()));

		map.put("MANAGEMENT_1", strManagement1);

		// 管理1の開始コードを準備する。
		String strBegin1 = Util.avoidNull(panel.ctrlBegin1.getField().getText());

		map.put("BEGIN_1", strBegin1);

		// 管理1の終了コードを準備する。
		String strEnd1 = Util.avoidNull(panel.ctrlEnd1.getField().getText());

		map.put("END_1", strEnd1);

		// 管理2の種類を準備する。
		String strManagement2 = Util.avoidNull(cmbManagementMap.get(panel.cmbManagement2
				.getSelectedIndex()));

		map.put("MANAGEMENT_2", strManagement2);

		// 管理2の開始コードを準備する。
		String strBegin2 = Util.avoidNull(panel.ctrlBegin2.getField().getText());

		map.put("BEGIN_2", strBegin2);

		// 管理2の終了コードを準備する。
		String strEnd2 = Util.avoidNull(panel.ctrlEnd2.getField().getText());

		map.put("END_2", strEnd2);

		return map;
	}

	/**
	 * パラムデータセット
	 */
	private void prepareSearchParam() {

		// 会社コードを準備する。
		String strKaiCode = getLoginUserCompanyCode();

		// Queues the criteria with addSendValues for the asynchronous SEARCH request; search adds
		// the FLAG afterwards.
		addSendValues("KAI_CODE", strKaiCode);

		// ユーザIDを準備する。
		String strUserId = getLoginUserID();

		addSendValues("USER_ID", strUserId);

		// 言語区分を準備する。
		String strLang = getLoginLanguage();

		addSendValues("LANGUAGE", strLang);

		addSendValues("PROGRAM_ID", programId);

		// 開始伝票日付を準備する。
		Date beginSlipDate = panel.dtBeginSlipDate.getValue();

		String strBeginSlipDate = (beginSlipDate == null ? null
				: DateUtil.toYMDHMSString(beginSlipDate));

		addSendValues("BEGIN_SLIP_DATE", strBeginSlipDate);

		// 終了伝票日付を準備する。
		Date endSlipDate = panel.dtEndSlipDate.getValue();

		String strEndSlipDate = (endSlipDate == null ? null
				: DateUtil.toYMDHMSString(endSlipDate));

		addSendValues("END_SLIP_DATE", strEndSlipDate);

		// 決算区分を準備する。
		String strSettlementDivision = panel.rdoSettlement.isSelected() ?
				Util.avoidNull(panel.numSettlementDivision.getValue()) : "0";

		// Uses the field's value through Util.avoidNull, where prepareSearchURLParam uses its
		// text.
		addSendValues("SETTLEMENT_DIVISION", strSettlementDivision);

		// 登録チェックを準備する。
		String strEntry = panel.chkEntry.isSelected() ? "1" : "0";

		addSendValues("ENTRY", strEntry);

		// 承認チェックを準備する。
		String strApprove = panel.chkApprove.isSelected() ? "1" : "0";

		addSendValues("APPROVE", strApprove);

		// 組織コードを準備する。
		String strKmkCode = panel.pnlDetailOutputUnit.getOrganizationCode();

		addSendValues("ORG_CODE", strKmkCode);

		// 階層を準備する。
		String strHierarchicalLevel = Util
				.avoidNull(panel.pnlDetailOutputUnit.getHierarchicalLevel());

		addSendValues("HIERARCHICAL_LEVEL", strHierarchicalLevel);

		// 下位部門を準備する。
		String strSubordinateDepartment = panel.pnlDetailOutputUnit.getRdoInclude().isSelected() ? "0" : "1";

		addSendValues("SUB_ORDINATE_DEPARTMENT", strSubordinateDepartment);

		// 上位部門を準備する。
		String strUpperDepartment = Util.avoidNull(panel.pnlDetailOutputUnit
				.getUpperCodeField().getField().getText());

		addSendValues("UPPER_DEPARTMENT", strUpperDepartment);

		// 部門コードを準備する。
		String strDepartment = Util.avoidNull(panel.pnlDetailOutputUnit
				.getCodeField().getField().getText());

		addSendValues("DEPARTMENT", strDepartment);

		// 項目体系を準備する。
		String strItemSystem = Util.avoidNull(panel.ctrlItemSystem
				.getField().getText());

		addSendValues("ITEM_SYSTEM", strItemSystem);

		// 開始項目を準備する。
		String strBeginItem = Util.avoidNull(panel.pnlBeginItemUnit
				.getItemCode());

		addSendValues("BEGIN_ITEM", strBeginItem);

		// 終了項目を準備する。
		String strEndItem = Util.avoidNull(panel.pnlEndItemUnit
				.getItemCode());

		addSendValues("END_ITEM", strEndItem);

		// 開始補助を準備する。
		String strBeginSubItem = Util.avoidNull(panel.pnlBeginItemUnit
				.getSubItemCode());

		addSendValues("BEGIN_SUB_ITEM", strBeginSubItem);

		// 終了補助を準備する。
		String strEndSubItem = Util.avoidNull(panel.pnlEndItemUnit
				.getSubItemCode());

		addSendValues("END_SUB_ITEM", strEndSubItem);

		// Sent only when both breakdown radios are enabled, as in prepareSearchURLParam.
		if (panel.rdoOutputBreakDownItem.isEnabled()
				&& panel.rdoNotOutputBreakDownItem.isEnabled()) {

			// 内訳出力を準備する。(チェック： 内訳表示 )
			String strOutputBreakDownItem = panel.rdoOutputBreakDownItem.isSelected() ? "1" : "0";

			addSendValues("OUTPUT_BREAKDOWN_ITEM", strOutputBreakDownItem);
		}

		// 管理0の種類を準備する。
		String strManagement0 = Util.avoidNull(cmbManagementMap.get(panel.cmbManagement0
				.getSelectedIndex()));

		// Index 0 maps to no type key, but the begin and end codes are still sent.
		addSendValues("MANAGEMENT_0", strManagement0);

		// 管理0の開始コードを準備する。
		String strBegin0 = Util.avoidNull(panel.ctrlBegin0.getField().getText());

		addSendValues("BEGIN_0", strBegin0);

		// 管理0の終了コードを準備する。
		String strEnd0 = Util.avoidNull(panel.ctrlEnd0.getField().getText());

		addSendValues("END_0", strEnd0);

		// 管理1の種類を準備する。
		String strManagement1 = Util.avoidNull(cmbManagementMap.get(panel.cmbManagement1
				.getSelectedIndex()));

		addSendValues("MANAGEMENT_1", strManagement1);

		// 管理1の開始コードを準備する。
		String strBegin1 = Util.avoidNull(panel.ctrlBegin1.getField().getText());

		addSendValues("BEGIN_1", strBegin1);

		// 管理1の終了コードを準備する。
		String strEnd1 = Util.avoidNull(panel.ctrlEnd1.getField().getText());

		addSendValues("END_1", strEnd1);

		// 管理2の種類を準備する。
		String strManagement2 = Util.avoidNull(cmbManagementMap.get(panel.cmbManagement2
				.getSelectedIndex()));

		addSendValues("MANAGEMENT_2", strManagement2);

		// 管理2の開始コードを準備する。
		String strBegin2 = Util.avoidNull(panel.ctrlBegin2.getField().getText());

		addSendValues("BEGIN_2", strBegin2);

		// 管理2の終了コードを準備する。
		String strEnd2 = Util.avoidNull(panel.ctrlEnd2.getField().getText());

		addSendValues("END_2", strEnd2);
	}

	/**
	 * [TTableを作成]<BR>
	 * 
	 * @param ssLedger TTable
	 * @param cells Vector
	 */
	public void createTTable(TTable ssLedger, Vector cells) {

		// A null cells argument, as from initPanel or an empty search, becomes an empty table.
		if (cells == null) {
			cells = new Vector(0);
		}

		// A new data source replaces the previous one on every call, and ds keeps the latest.
		ds = new JCVectorDataSource();

		ds.setCells(cells);
		ds.setNumRows(cells.size());

		// データがある場合のみドリルダウン可能
		if (cells.size() > 0) {
			// The drill-down button follows whether there are rows. ctrlDrillDown later narrows it
			// to occurrence rows.
			panel.btnDrillDown.setEnabled(true);
		} else {
			panel.btnDrillDown.setEnabled(false);
		}

		// 24 columns match the 24 labels built by initSpread. The flag at index 24 of each row
		// lies past them.
		ds.setNumColumns(24);

		// 管理列のタイトルは選択中の管理名
		strsTitle[2] = Util
				.avoidNull(panel.cmbManagement0.getSelectedItem());
		strsTitle[3] = Util
				.avoidNull(panel.cmbManagement1.getSelectedItem());
		strsTitle[4] = Util
				.avoidNull(panel.cmbManagement2.getSelectedItem());

		// strsTitle is changed in place, so initSpread must have run before any call.
		ds.setColumnLabels(strsTitle);

		// A management column is hidden while its combo is on index 0, the entry with no type.
		ssLedger.setColumnHidden(2,
				panel.cmbManagement0.getSelectedIndex() == 0);
		ssLedger.setColumnHidden(3,
				panel.cmbManagement1.getSelectedIndex() == 0);
		ssLedger.setColumnHidden(4,
				panel.cmbManagement2.getSelectedIndex() == 0);

		ssLedger.setDataSource(ds);

		// Makes the first cell current when the new source has rows, as the search listener also
		// does.
		if (ssLedger.getDataSource() != null) {
			if (ssLedger.getDataSource().getNumRows() > 0) {
				panel.ssLedger.setRowSelection(0, 0);
				panel.ssLedger.setCurrentCell(0, 0);
			}
		}

	}

	/**
	 * 照会チェックを行う
	 * 
	 * @return boolean
	 */
	public boolean checkNew() {

		// Runs the checks in a fixed order and stops at the first failure, which shows a message,
		// focuses the field at fault and returns false. The order is: both dates present, the
		// Util.isSmallerThenByYMD order test, same fiscal year, item system filled, item and
		// sub-item ranges, management ranges, no repeated management type, and a settlement
		// division from 1 to 9.
		Date beginDate = panel.dtBeginSlipDate.getValue();
		Date endDate = panel.dtEndSlipDate.getValue();

		if (beginDate == null) {
			// 開始伝票日付の未入力
			showMessage(panel, "W00034", new Object[] { "C00599" });
			panel.dtBeginSlipDate.requestTextFocus();
			return false;
		}

		if (endDate == null) {
			// 終了伝票日付の未入力
			showMessage(panel, "W00034", new Object[] { "C00599" });
			panel.dtEndSlipDate.requestTextFocus();
			return false;
		}

		if (!Util.isSmallerThenByYMD(beginDate, endDate)) {
			// 開始伝票日付が終了伝票日付より大きい
			showMessage(panel, "W00035", new Object[] { "C00599" });
			panel.dtBeginSlipDate.requestTextFocus();
			return false;
		}

		// Both dates must fall in the same fiscal year as ClientUtil.getFiscalYear computes it.
		if (ClientUtil.getFiscalYear(beginDate) != ClientUtil.getFiscalYear(endDate)) {
			// 期間が1会計年度を超えて指定されている
			showMessage(panel, "W00082");
			panel.dtBeginSlipDate.requestTextFocus();
			return false;
		}

		if (Util.isNullOrEmpty(panel.ctrlItemSystem.getValue())) {

			showMessage(panel, "I00002", new Object[] { "C00609" });
			panel.ctrlItemSystem.requestTextFocus();
			return false;
		}

		// 選択項目範囲チェック
		if (!Util.isSmallerThen(panel.pnlBeginItemUnit.getItemCode(), panel.pnlEndItemUnit
				.getItemCode())) {

			// 開始 {0}に終了より大きい値を設定できません。
			showMessage(panel, "W00036", new Object[] { panel.pnlBeginItemUnit
					.getTItemField().getButtonText() });
			panel.pnlBeginItemUnit.getTItemField().requestTextFocus();
			return false;
		}

		// 選択補助範囲チェック
		if (panel.pnlBeginItemUnit.getItemCode().equals(
				panel.pnlEndItemUnit.getItemCode())
				&& !Util.isSmallerThen(panel.pnlBeginItemUnit.getSubItemCode(),
						panel.pnlEndItemUnit.getSubItemCode())) {
			// 開始 {0}に終了より大きい値を設定できません。
			showMessage(panel, "W00036", new Object[] { panel.pnlBeginItemUnit
					.getTSubItemField().getButtonText() });
			// Sub-item codes are compared only when both ends name the same item. For different
			// items, any sub-item codes pass.
			panel.pnlBeginItemUnit.getTSubItemField().requestTextFocus();
			return false;
		}

		// Management ranges are checked only for enabled combos with a type chosen. GL0110, GL0120
		// and GL0130 disable all three combos, so these checks never apply there.
		if (panel.cmbManagement0.isEnabled() &&
			(panel.cmbManagement0.getSelectedIndex() != 0)
			&& !Util.isSmallerThen(panel.ctrlBegin0.getValue(), panel.ctrlEnd0
				.getValue())) {
			// 開始 {0}に終了より大きい値を設定できません。
			showMessage(panel, "W00036", new Object[] { "C00893" });
			panel.ctrlBegin0.requestTextFocus();
			return false;
		}

		if (panel.cmbManagement1.isEnabled() &&
			(panel.cmbManagement1.getSelectedIndex() != 0)
				&& !Util.isSmallerThen(panel.ctrlBegin1.getValue(), panel.ctrlEnd1
					.getValue())) {
			// 開始 {0}に終了より大きい値を設定できません。
			showMessage(panel, "W00036", new Object[] { "C00894" });
			panel.ctrlBegin1.requestTextFocus();
			return false;
		}

		if (panel.cmbManagement2.isEnabled() &&
			(panel.cmbManagement2.getSelectedIndex() != 0)
				&& !Util.isSmallerThen(panel.ctrlBegin2.getValue(), panel.ctrlEnd2
					.getValue())) {
			// 開始 {0}に終了より大きい値を設定できません。
			showMessage(panel, "W00036", new Object[] { "C00895" });
			panel.ctrlBegin2.requestTextFocus();
			return false;
		}
		
		// 未選択はそれぞれ別の値として重複判定から外す
		int intSelIndex1 = panel.cmbManagement0.getSelectedIndex() == 0 ? 10 : panel.cmbManagement0
			.getSelectedIndex();
		// Example: combos at indexes 1, 0 and 1 become 1, 11 and 1, so the first and third match,
		// W00120 is shown and focus goes to the first combo. Real indexes never exceed 8 (three
		// fixed entries plus six KNR slots), so 10, 11 and 12 never match a selection or each
		// other.
		int intSelIndex2 = panel.cmbManagement1.getSelectedIndex() == 0 ? 11 : panel.cmbManagement1
			.getSelectedIndex();
		int intSelIndex3 = panel.cmbManagement2.getSelectedIndex() == 0 ? 12 : panel.cmbManagement2
			.getSelectedIndex();

		// 管理1～3は重複する管理科目を指定することはできません。
		if (intSelIndex1 == intSelIndex2 || intSelIndex1 == intSelIndex3) {

			super.showMessage(panel.getParentFrame(), "W00120");
			panel.cmbManagement0.requestFocusInWindow();
			return false;

		} else if (intSelIndex2 == intSelIndex3) {

			// Here only the second and third combos match, and focus goes to the third.
			super.showMessage(panel.getParentFrame(), "W00120");
			panel.cmbManagement2.requestFocusInWindow();
			return false;
		}
		
		// 決算区分
		if (panel.rdoSettlement.isSelected()) {

			if (Util.isNullOrEmpty(panel.numSettlementDivision.getText())) {
				showMessage(panel, "I00002", new Object[] { "C00610" });// 決算区分
				panel.numSettlementDivision.requestFocus();
				return false;
			}

			// Text longer than one character, a lone "." or "-", and values outside 1 to 9 all
			// give W00065. The length test limits Integer.parseInt to a single character.
			if (panel.numSettlementDivision.getText().length() > 1
				|| ".".equals(panel.numSettlementDivision.getText())
				|| "-".equals(panel.numSettlementDivision.getText())
				|| Integer.parseInt(panel.numSettlementDivision.getText()) <= 0
				|| Integer.parseInt(panel.numSettlementDivision.getText()) > 9) {

				showMessage(panel, "W00065", new Object[] { "1", "9" });
				panel.numSettlementDivision.requestFocus();
				return false;
			}
		}

		return true;
	}

	/**
	 * ドリルダウンボタン制御
	 */
	public void ctrlDrillDown() {
		// Enables the drill-down button only when the current row's index-24 flag, written by
		// getSpreadData from isHassei, converts to true.
		TableDataModel tdm = panel.ssLedger.getDataSource();
		int nIndex = panel.ssLedger.getCurrentRow();
		String isHassei = Util.avoidNull(tdm.getTableDataItem(nIndex, 24));

		panel.btnDrillDown.setEnabled(BooleanUtil.toBoolean(isHassei));
	}

	/**
	 * 会社情報取得
	 * 
	 * @param kaiCode
	 * @return 結果
	 */
	public Map getCompanyInfo(String kaiCode) {

		// Sends the same GET_CMP_MST request as initCmpMst, but for the given company code, and
		// returns the whole result map instead of copying selected keys. An IOException is
		// reported and the method still returns getResult().
		addSendValues("FLAG", "GET_CMP_MST");
		addSendValues("KAI_CODE", kaiCode);
		try {
			request(TARGET_SERVLET);
		} catch (IOException ex) {
			super.errorHandler(panel, ex, "E00009");
		}

		return super.getResult();
	}
}
