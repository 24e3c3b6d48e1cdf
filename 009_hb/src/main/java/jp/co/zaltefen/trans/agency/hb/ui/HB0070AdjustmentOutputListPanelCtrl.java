/*
 * Client-side controller for a screen that searches journal rows and prints an adjustment and
 * expense list for them through a servlet. The constructor builds the panel and pre-fills the
 * office from the server. The search criteria are the target year-month, office, mother ship and
 * account, and find() sends them to reflesh(), which loads the results into a table whose column 0
 * is a checkbox. Ticking rows enables printing through setBtnDefault(). print() first sends a
 * print-flag update, then downloads the report and reloads the table. The focus and dialog
 * handlers look up code names and clear the table whenever the search criteria change.
 */
package jp.co.zaltefen.trans.agency.hb.ui;

import com.klg.jclass.table.TableDataModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 調整・費用リスト出力 制御クラス
 */
public class HB0070AdjustmentOutputListPanelCtrl extends TPanelCtrlBase {

    /** プログラムID */
    private static final String PROGRAM_ID = "HB0070";

    /** 対象のサーブレット */
    private static final String TRAGET_SERVLET = "HB0070AdjustmentOutputServlet";

    /** CommonSearch用サーブレット */
    private static final String SEARCH_SERVLET = "REF0000CommonSearchServlet";

    /** 空 */
    private static final String EMPTY = "";

    /** パネル */
    private HB0070AdjustmentOutputListPanel panel;

    /** 対象年月 */
    private String objectYears;
	
    /**
     * コンストラクタです。
     */
    public HB0070AdjustmentOutputListPanelCtrl() {
        // Pre-fills the office before the table is emptied, so the office field already holds the
        // user's default when the screen first shows.
        try {
            // パネル生成
            panel = new HB0070AdjustmentOutputListPanel(this);
            // The result is ignored here; when no office row comes back, the office field stays
            // blank and checkPanel later refuses to search.
            getOfficeInfo();
            // テーブル設定
            panel.setDataList(new Vector<Vector>());

            // ボタン設定
            panel.btnPrint.setEnabled(false);

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00010");
        }
    }

    /**
     * @see jp.co.zaltefen.trans.common.client.TPanelCtrlBase#getPanel()
     */
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * 印刷
     */
    void print() {

        try {
            // The button state is checked again because print() may be reached while the button is
            // disabled.
            if (!panel.btnPrint.isEnabled()) {
                return;
            }
			
            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                return;
            }

            // Model columns are offset by one from the server record fields, because reflesh()
            // puts the checkbox at column 0; column 22 holds record field 21, and so on.
            TableDataModel model = panel.ssJournal.getDataSource();

            String kaiCode = getLoginUserCompanyCode();
            String condition = EMPTY;
            String conditionPrint = EMPTY;
            String conditionDenNo = EMPTY;
            String depNo = EMPTY;
            String gyoNo = EMPTY;

            // Each list ends with a trailing comma. For example, ticked rows (A1, 01, flag 0) and
            // (B2, 02, flag 1) give conditionPrint "A101,B202,", conditionDenNo "A1,B2," and
            // condition "A1,01,". Only rows still flagged "0" enter the update condition.
            for (int row = 0; row < model.getNumRows(); row++) {

                if (((TCheckBox) panel.ssJournal.getComponent(row, 0)).isSelected()) {

                    depNo = (String) model.getTableDataItem(row, 22);
                    gyoNo = (String) model.getTableDataItem(row, 23);
                    conditionPrint += depNo + gyoNo + ","; // 印刷条件"伝票No."+"行No."
                    conditionDenNo += depNo + ","; // 印刷条件"伝票No."

                    if ("0".equals(model.getTableDataItem(row, 24))) { // 印刷区分
                        condition += depNo + "," + gyoNo + ","; // 更新条件"伝票No."+"行No."
                    }
                }
            }
            // With no row ticked nothing is sent, so no update happens and no empty report is
            // requested.
            if (EMPTY.equals(conditionPrint)) {
                return;
            }
            // 印刷区分の更新
            if (!update(condition)) {
                return;
            }

            // Both display options travel to the servlet as the strings "1" for shown and "0" for
            // hidden.
            String taxChecked = "0";
            String tekChecked = "0";
            if (panel.chkConsumptionTaxShow.isSelected()) { 
                taxChecked = "1";
            }

            if (panel.chkRemarksShow.isSelected()) {
                tekChecked = "1";
            }

            // 印刷
            Map<String, Object> map = new HashMap<String, Object>();
            // These keys form the parameter map the print servlet reads; "flag" selects the print
            // branch of the shared servlet.
            map.put("KaiCode", kaiCode);
            map.put("Print", conditionPrint);
            map.put("DenNo", conditionDenNo);
            map.put("Tax", taxChecked);
            map.put("Remark", tekChecked);
            map.put("flag", "print");

            // The table is reloaded only after a successful download, so newly printed rows show
            // their new print state and all checkboxes reset.
            boolean flag = download(panel, TRAGET_SERVLET, map);

            // 更新後処理
            if (flag) {
				
                // 再検索実行
                reflesh();
            }

        } catch (Exception e) {
            // Any failure in the flow, including the update's IOException, ends up here. When the
            // update has already succeeded, rows stay flagged even without a report.
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 印刷区分の更新
     * 
     * @param condition 更新条件
     * @throws IOException
     */
    private boolean update(String condition) throws IOException {

        // 更新前処理
        String kaiCode = getLoginUserCompanyCode();
        // Values added with addSendValues accumulate until the next request(), so every parameter
        // must be added before request() is called.
        String userID = getLoginUserID();

        // "update" selects the servlet's branch that marks the listed slip and line pairs as
        // printed, and the program and user IDs travel with it.
        addSendValues("flag", "update");
        addSendValues("KaiCode", kaiCode);
        addSendValues("PrgId", PROGRAM_ID);
        addSendValues("UsrId", userID);
        addSendValues("Condition", condition);

        // 変更の保存
        if (!request(TRAGET_SERVLET)) {
            // After a failed update the table is reloaded so it matches the server state. The
            // false result tells print() to stop before downloading.
            this.errorHandler(panel);
            // 更新エラー後処理
            reflesh();

            return false;
        }
        return true;

    }

    /**
     * 対象年月フォーカス取得
     */
    void objectYearsEnterFocus() {

        // Records the year-month that was shown when the field gained focus, so
        // objectYearslostFocus() can tell whether the user changed it.
        Date objYear = null;

        // 対象年月
        objYear = panel.dtObjectYears.getValue();

        if (Util.isNullOrEmpty(objYear)) {
            return;
        }

        // The key is the year and month numbers joined as text with no padding. Any two dates in
        // the same month give the same key, so changing only the day keeps the table.
        String year = DateUtil.getYear(objYear) + "";
        String mon = DateUtil.getMonth(objYear) + "";
        objectYears = year + mon;

    }

    /**
     * 対象年月フォーカス外し
     */
    void objectYearslostFocus() {

        // Compares the field against the key stored on focus gain and clears the results when the
        // month changed. This keeps the listed rows from belonging to a month other than the one
        // displayed.
        Date objYear = null;

        // 対象年月
        objYear = panel.dtObjectYears.getValue();

        // A cleared date also empties the table and disables printing, because reflesh() needs a
        // date.
        if (Util.isNullOrEmpty(objYear)) {
            panel.setDataList(new Vector<Vector>());
            panel.btnPrint.setEnabled(false);
            return;
        }
        String year = DateUtil.getYear(objYear) + "";
        String mon = DateUtil.getMonth(objYear) + "";

        String yearMon = year + mon;
        // If no date was present on focus gain, objectYears holds an earlier value or null, and
        // any entered date then counts as a change.
        if (!yearMon.equals(objectYears)) {
            panel.setDataList(new Vector<Vector>());
            panel.btnPrint.setEnabled(false);
        }
    }

    /**
     * 検索
     */
    void find() {

        // 必須項目チェック
        if (!checkPanel()) {
            // The checks show their own message and move focus, so nothing more is needed here.
            return;
        }

        try {
            reflesh();

            // An empty result is not an error, so only a warning message is shown. Rows that are
            // found are left for the user to tick.
            if (panel.ssJournal.getDataSource().getNumRows() != 0) {
                return;
            }

            super.showMessage(panel, "W00100");
        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }

    }

    /**
     * 拠点情報
     */
    int getOfficeInfo() {

        // Returns 1 after filling the office code and short name, 0 when the server finds no
        // office for the user, and -1 after a communication error.
        try {
            // 更新前処理
            String kaiCode = getLoginUserCompanyCode();
            String usrCode = getLoginUserID();
            String officeCode = EMPTY;
            String officeNameS = EMPTY;
            addSendValues("KaiCode", kaiCode);
            addSendValues("UscCode", usrCode);
            // "officeInfo" selects the servlet branch keyed by company code and user code. The
            // first field of the first result row is the office code and the second is the short
            // name.
            addSendValues("flag", "officeInfo");

            boolean success = request(TRAGET_SERVLET);
            List list = super.getResultList();

            // 実行結果の処理
            if (success && list.size() == 0) {
                return 0;
            }
            // Only the first row is used, even when the user has several offices.
            List listOne = (List) list.get(0); 

            officeCode = Util.avoidNull(listOne.get(0));
            officeNameS = Util.avoidNull(listOne.get(1));

            panel.ctrlOffice.setValue(officeCode);
            panel.ctrlOffice.setNoticeValue(officeNameS);
			
        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
            return -1;
        }
        return 1;
    }
    
	
    /**
     * 再検索
     * 
     * @throws IOException
     */
    private void reflesh() throws IOException {

        // 更新前処理
        String kaiCode = getLoginUserCompanyCode();
        // PrintKbn is sent as "1" when the checkbox is ticked and "0" otherwise; the servlet
        // filters on it.
        int printKbn = 0;

        if (panel.chkPrintFinishException.isSelected()) {
            printKbn = 1;
        }
		
        // The target date must not be null here, which find() ensures through checkPanel(). Only
        // the first ten characters of the formatted date are sent.
        String hdhDate = DateUtil.toYMDString(panel.dtObjectYears.getValue());// 対象年月
        hdhDate = hdhDate.substring(0, 10);
        String portCoverOfficeCode = panel.ctrlOffice.getValue(); // 拠点コード
        String shipCode = panel.ctrlMotherShip.getValue(); // 親船コード
        String acCode = panel.btnAgencyAccount.getValue(); // 勘定科目コード
		
        // Office and ship codes are trimmed before sending, but the account code is sent as
        // entered.
        portCoverOfficeCode = portCoverOfficeCode.trim();
		shipCode = shipCode.trim();

        addSendValues("flag", "find");
        addSendValues("KaiCode", kaiCode);
        addSendValues("PrintKbn", String.valueOf(printKbn));
        addSendValues("HdhDate", hdhDate);
        addSendValues("PortCoverOfficeCode", portCoverOfficeCode);
        addSendValues("ShipCode", shipCode);
        addSendValues("AcCode", acCode);

        // After a failed request the error is shown but the code does not return, so the table is
        // still rebuilt from whatever result list the base class holds.
        if (!request(TRAGET_SERVLET)) {
            errorHandler(panel);
        }

        // 表形式に変換
        Vector<Vector> cells = new Vector<Vector>();
        // Each record becomes one table row: an unticked Boolean in column 0, then record field n
        // in column n+1.
        Iterator recordIte = super.getResultList().iterator();
        int row = 0;

        while (recordIte.hasNext()) {

            Iterator dataIte = ((List) recordIte.next()).iterator();
            int column = 1;
            Vector<Object> colum = new Vector<Object>();
			
            colum.add(0, new Boolean(false)); // チェックボックスを未チェック状態に初期化
            while (dataIte.hasNext()) {

                // Column 1 takes the record's first field, a type code. "0" and "1" are replaced
                // by localized labels and any other value shows as blank; the remaining fields are
                // copied unchanged.
                if (column == 1) {
                    String strType = dataIte.next().toString();

                    if ("0".equals(strType)) {
                        colum.add(column, getWord("C00503")); // "発生"

                    } else if ("1".equals(strType)) {
                        colum.add(column, getWord("C01701")); // "預り"

                    } else {
                        colum.add(column, EMPTY); // ""

                    }
                } else {
                    colum.add(column, dataIte.next());
                }
                column++;
            }
            cells.add(row, colum);
            row++;
        }

        // Every reload leaves all rows unticked, so printing is disabled to match
        // setBtnDefault()'s rule of at least one ticked row.
        panel.setDataList(cells);
        // ボタン設定
        panel.btnPrint.setEnabled(false);
    }
    
   
    /**
     * 着色
     * @param bfield
     */
        void enterFocus(TButtonField bfield) {
        
            // Selects the whole text on focus so that typing replaces the current code.
            bfield.getField().selectAll();

        }
        
    /**
     * ボタンのデフォルト値セット
     */
    void setBtnDefault() {
        
        // Called after checkbox changes; enables printing when at least one row in column 0 is
        // ticked.
        TableDataModel model = panel.ssJournal.getDataSource();

        int checkCount = 0;

        for (int row = 0; row < model.getNumRows(); row++) {
            // isSelected() returns a primitive that is boxed for the comparison, so this is a
            // plain test for a ticked box.
            if (Boolean.TRUE
                .equals(((TCheckBox) panel.ssJournal.getComponent(row, 0)).isSelected())) {
                checkCount++;
            }
        }

        if (checkCount == 0) {
            panel.btnPrint.setEnabled(false);

        } else {
            panel.btnPrint.setEnabled(true);
        }
    }
    
    /**
     * フォーカス外した時の処理 (コード→外部名称)
     * 
     * @param bfield
     * @param bfieldName
     * @return true:成功
     *         false:失敗
     */
    boolean lostFocus(TButtonField bfield, String bfieldName) {

        // Resolves the typed code to its display name through the shared search servlet.
        // bfieldName selects the lookup; only "ctrlOffice" and "agencyAccount" add conditions. It
        // returns false only when the code is not found, which keeps focus in the field.
        try {
            String code = bfield.getValue();

            String kaiCode = getLoginUserCompanyCode();
            String usrCode = getLoginUserID();

            String acCode = "3";// 事務委託科目
            String co = code;
            String bai = "%%";

            // Clearing a code clears its name. Clearing the office also resets the results and
            // every mother-ship field, because those depend on the office.
            if (Util.isNullOrEmpty(code)) {
                bfield.setNoticeValue("");

                if ("ctrlOffice".equals(bfieldName)) {
                    panel.setDataList(new Vector<Vector>());
                    panel.btnPrint.setEnabled(false);
                    
                    panel.ctrlMotherShip.setValue(EMPTY);
                    panel.ctrlMotherShip.setNoticeValue(EMPTY);

                    // The voyage and purpose fields are made editable only long enough to clear
                    // them, then locked again, because setValue apparently needs them editable.
                    panel.txtVoy.setEditable(true);
                    panel.txtEnteringPortPurpose.setEditable(true);
                    panel.txtVoy.setValue(EMPTY);
                    panel.txtEnteringPortPurpose.setValue(EMPTY);
                    panel.txtVoy.setEditable(false);
                    panel.txtEnteringPortPurpose.setEditable(false);
                    panel.dtEnteringPortDay.setValue(null);
                    panel.dtDepartureDay.setValue(null);
                }

                return true;

            }
            // Conditions are positional and must match the parameter order of the DAO named in
            // daoName.
            List<String> lstCondition = new ArrayList<String>();

            if ("ctrlOffice".equals(bfieldName)) {
                lstCondition.add(kaiCode);
                lstCondition.add(usrCode);
                lstCondition.add(code);
                lstCondition.add(EMPTY);
                lstCondition.add(EMPTY);
                
                this.addSendList(lstCondition);
                addSendValues("titleName", ""); // タイトル名
                addSendValues("daoName", "CommonSearchDao_getNameByOfficeMlti"); // dao名
            } else if ("agencyAccount".equals(bfieldName)) {
                lstCondition.add(kaiCode);
                lstCondition.add(co);
                // For the account lookup, the two "%%" entries fill the DAO's third and fourth
                // positions and the account type "3" goes fifth.
                lstCondition.add(bai);
                lstCondition.add(bai);
                lstCondition.add(acCode);
                lstCondition.add(EMPTY);

                this.addSendList(lstCondition);
                addSendValues("titleName", ""); // タイトル名
                addSendValues("daoName", "CommonSearchDao_getNameByAgencyCode"); // dao名
            }

            addSendValues("lostFocus", "1");
           
            boolean success = request(SEARCH_SERVLET);

            // A failed request is treated as success, so focus is not forced back to the field.
            if (!success) {
                return true;
            }

            List list = getResultList();

            // Name lookups read field 1 of the first result row. A valid new office still clears
            // the results and the mother ship, since those belonged to the old office.
            if (list.size() > 0) {
                // Servletで名前取得出来た場合は、名前XXラベルにセット
                bfield.setNoticeValue((String) ((List) list.get(0)).get(1));

                if ("ctrlOffice".equals(bfieldName)) {
                    panel.setDataList(new Vector<Vector>());
                    panel.btnPrint.setEnabled(false);
                    
                    panel.ctrlMotherShip.setValue(EMPTY);
                    panel.ctrlMotherShip.setNoticeValue(EMPTY);

                    panel.txtVoy.setEditable(true);
                    panel.txtEnteringPortPurpose.setEditable(true);
                    panel.txtVoy.setValue(EMPTY);
                    panel.txtEnteringPortPurpose.setValue(EMPTY);
                    panel.txtVoy.setEditable(false);
                    panel.txtEnteringPortPurpose.setEditable(false);
                    panel.dtEnteringPortDay.setValue(null);
                    panel.dtDepartureDay.setValue(null);
                }

                return true;
            } else {

                // Servletで名前取得出来なかった場合は、名前XXラベルをクリア
                bfield.setNoticeValue("");

                // An unknown code leaves the code in place, clears its name and shows a message
                // with the code. It then returns focus to the field so the user must correct it.
                super.showMessage(panel, "W00081", code); // 存在チェック

                if ("ctrlOffice".equals(bfieldName)) {
                    panel.setDataList(new Vector<Vector>());
                    panel.btnPrint.setEnabled(false);
                    
                    panel.ctrlMotherShip.setValue(EMPTY);
                    panel.ctrlMotherShip.setNoticeValue(EMPTY);

                    panel.txtVoy.setEditable(true);
                    panel.txtEnteringPortPurpose.setEditable(true);
                    panel.txtVoy.setValue(EMPTY);
                    panel.txtEnteringPortPurpose.setValue(EMPTY);
                    panel.txtVoy.setEditable(false);
                    panel.txtEnteringPortPurpose.setEditable(false);
                    panel.dtEnteringPortDay.setValue(null);
                    panel.dtDepartureDay.setValue(null);
                }

                bfield.clearOldText(); 
                bfield.requestTextFocus();
                return false;
            }
        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
            return true;
        }
    }

    /**
     * サーチダイアログオープン
     * 
     * @param bfield
     * @param buttonName
     */
    void searchDialog(TButtonField bfield, String buttonName) {
        // The button names here are "office" and "agencyAccount", not the field names used by
        // lostFocus(). Any other name leaves the DAO settings empty.
        try {
            String titleName = EMPTY;
            String daoName = EMPTY;
            String[] colNames = null;
            String[] conditions = null;
            boolean[] setFlags = null;
            String code = bfield.getValue();
            String kaiCode = getLoginUserCompanyCode();
            String usrCode = getLoginUserID();
            String acType = "3"; // 事務委託
			
            if ("office".equals(buttonName)) {
                titleName = "C01716"; // 拠点
                daoName = "CommonSearchDao_getNameByOfficeMlti"; // dao名
                colNames = new String[] { "C00580", "C00210", "C00582" }; // ラベル拠点コード,ラベル拠点名称
                // Each conditions entry pairs by position with setFlags, which marks the entries
                // the dialog lets the user search on. The office dialog thus fixes the user ID
                // while searching on the other positions.
                conditions = new String[] { kaiCode, usrCode, code, EMPTY, EMPTY }; // 会社コード,ユーザID,拠点コード

                setFlags = new boolean[] { true, false, true, true, true }; // trueの場合は検索あり
            } else if ("agencyAccount".equals(buttonName)) {
                titleName = "C01731"; // 事務科目
                daoName = "CommonSearchDao_getNameByAgencyCode"; // dao名                      
                colNames = new String[] { "C00592", "C00594", "C00595" }; // 会社コード,ラベル勘定科目コード,ラベル勘定科目内容
                // For the account dialog, the type "3" goes in the fifth position and its flag is
                // false, so the dialog keeps it fixed.
                conditions = new String[] { kaiCode, code, EMPTY, EMPTY, acType, EMPTY }; // ・・・・・・・・・勘定科目コード
                
                setFlags = new boolean[] { true, true, true, true, false, false }; // trueの場合は検索あり
            }

            REF0000DisplayDialogCtrl dialog = new REF0000DisplayDialogCtrl(panel.getParentFrame(),
                titleName,
                daoName,
                colNames,
                conditions,
                setFlags);

            dialog.show();

            // Only a confirmed selection changes the field; a cancelled dialog still returns focus
            // to the field.
            if (dialog.isSettle()) {

                String[] info = dialog.getNameInfo();

                // The comparison must happen before setValue below. Picking the same office keeps
                // the results, and a different office resets them as lostFocus() does.
                if ("office".equals(buttonName)
                    && !(info[0]).equals(bfield.getValue())) {                 
                   
                    panel.setDataList(new Vector<Vector>());
                    panel.btnPrint.setEnabled(false);
                    
                    panel.ctrlMotherShip.setValue(EMPTY);
                    panel.ctrlMotherShip.setNoticeValue(EMPTY);

                    panel.txtVoy.setEditable(true);
                    panel.txtEnteringPortPurpose.setEditable(true);
                    panel.txtVoy.setValue(EMPTY);
                    panel.txtEnteringPortPurpose.setValue(EMPTY);
                    panel.txtVoy.setEditable(false);
                    panel.txtEnteringPortPurpose.setEditable(false);
                    panel.dtEnteringPortDay.setValue(null);
                    panel.dtDepartureDay.setValue(null);
                  
                }
                
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);
            }

            bfield.requestTextFocus();
            
        } catch (Exception ex) {
            errorHandler(panel.getParentFrame(), ex, "E00009");
        }
    }
	
	/**
	 * フォーカス外した時の処理 (コード→外部名称)
	 * 
	 * @param bfield
	 * @return true:成功
	 *         false:失敗
	 */
	boolean lostFocusMotherShip(TButtonField bfield) {

		// Resolves a mother-ship code within the current office and fills the voyage,
		// entering-port purpose, arrival and departure fields from the same lookup.
		try { 
			String code = bfield.getValue();
			String kaiCode = getLoginUserCompanyCode();
			
			// An empty code clears every ship-derived field and counts as success.
			if (Util.isNullOrEmpty(code)) {
				bfield.setNoticeValue("");
				bfield.setValue("");
				
				panel.txtVoy.setValue(EMPTY);
				panel.txtEnteringPortPurpose.setValue(EMPTY);
				panel.dtEnteringPortDay.setValue(null);
				panel.dtDepartureDay.setValue(null);
				bfield.setNoticeValue("");

				return true;

			}
			List<String> lstCondition = new ArrayList<String>();

			lstCondition.add(kaiCode);
			lstCondition.add(code);
			lstCondition.add(EMPTY);
			lstCondition.add(EMPTY);
			// The office code goes in the fifth position, so the lookup covers only ships
			// registered under the selected office.
			lstCondition.add(Util.avoidNull(panel.ctrlOffice.getValue()));

			this.addSendList(lstCondition);
			addSendValues("titleName", ""); // タイトル名
			addSendValues("daoName", "MotherShipInfoDao_getNameByMotherShipInfo"); // dao名
			addSendValues("lostFocus", "1");

			boolean success = request(SEARCH_SERVLET);

			// As with lostFocus(), a failed request returns true and leaves the derived fields
			// unchanged.
			if (!success) {
				return true;
			}

			List list = getResultList();

			if (list.size() > 0) {
				// Servletで名前取得出来た場合は、名前XXラベルにセット
				bfield.setNoticeValue((String) ((List) list.get(0)).get(1));
				// Fields of the first row: 1 name, 3 voyage, 4 purpose, 5 arrival date and 6
				// departure date.
				panel.txtVoy.setValue(((List) list.get(0)).get(3));
				panel.txtEnteringPortPurpose.setValue(((List) list.get(0)).get(4));
	        	
				String enterDate = (String) ((List) list.get(0)).get(5);
				
	        	// An empty arrival date string gives a null date instead of going through the
	        	// parser; departure is always parsed.
	        	if (!EMPTY.equals(enterDate)) {
	        		panel.dtEnteringPortDay.setValue(DateUtil.toYMDDate(enterDate)); 
				} else {
					panel.dtEnteringPortDay.setValue(null);
				}
	        	
				String salDate = (String) ((List) list.get(0)).get(6);
				panel.dtDepartureDay.setValue(DateUtil.toYMDDate(salDate));

				return true;
			} else {

				// Servletで名前取得出来なかった場合は、名前XXラベルをクリア
				bfield.setNoticeValue("");
				panel.txtVoy.setValue(EMPTY);
				panel.txtEnteringPortPurpose.setValue(EMPTY);
	        	panel.dtEnteringPortDay.setValue(null);
	        	panel.dtDepartureDay.setValue(null);

				// When no ship is found, the derived fields are cleared before the message, so the
				// stale ship data never stays on screen.
				super.showMessage(panel, "W00081", code); // 存在チェック

				bfield.clearOldText(); 
				bfield.requestTextFocus();
				return false;
			}
		} catch (Exception ex) {
			errorHandler(panel.getParentFrame(), ex, "E00009");
			return true;
		}
	}

	/**
	 * サーチダイアログオープン
	 * 
	 * @param bfield
	 */
	void searchDialogMotherShip(TButtonField bfield) {

		// Opens the mother-ship picker within the current office and copies the chosen row into
		// the same fields that lostFocusMotherShip() fills.
		try {
			String titleName = "";
			String daoName = "";
			String[] colNames = null;
			String[] conditions = null;
			boolean[] setFlags = null;
			String kaiCode = getLoginUserCompanyCode();

         	titleName = "C01717"; // 親船情報
			daoName = "MotherShipInfoDao_getNameByMotherShipInfo"; // dao名
			String first = getWord("C01702");
			String second = getWord("C00420");
			String third = getWord("C00421");
			String fourth = getWord("C00265");
			String separator = getWord("C01339");

			// The third column heading joins four localized words with a localized separator,
			// because that column holds several ship details.
			String colName = first + separator + second + separator + third + separator + fourth;
			
			colNames = new String[] { "C00662", "C00325", colName };
			conditions = new String[] { kaiCode, "", "", "", Util.avoidNull(panel.ctrlOffice.getValue()) };
			// The office in position five has a false flag, so the dialog keeps it fixed while the
			// code and the next three positions stay searchable.
			setFlags = new boolean[] { true, true, true, true, false }; // trueの場合は検索あり

			REF0000DisplayDialogCtrl dialog = new REF0000DisplayDialogCtrl(panel.getParentFrame(), titleName, daoName,
					colNames, conditions, setFlags);

			dialog.show();

			if (dialog.isSettle()) {

				String[] info = dialog.getNameInfo();
				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);
				// The name info array uses the same index layout as the lookup result rows, with
				// indexes 3 to 6 for voyage, purpose and the two dates.
				panel.txtVoy.setValue(info[3]);
				panel.txtEnteringPortPurpose.setValue(info[4]);

				if (!EMPTY.equals(info[5])) {
					panel.dtEnteringPortDay.setValue(DateUtil.toYMDDate(info[5]));
				} else {
					panel.dtEnteringPortDay.setValue(null);
				}

				panel.dtDepartureDay.setValue(DateUtil.toYMDDate(info[6]));
			}

			bfield.requestTextFocus();

		} catch (Exception ex) {
			errorHandler(panel.getParentFrame(), ex, "E00009");
		}
	}
	
    /**
     * 必須項目チェック
     * 
     * @return true:必須OK
     */
    boolean checkPanel() {

        // The target year-month is checked first, so reflesh() never formats a null date. Each
        // failed check shows a message and moves focus to the missing field.
        if (panel.dtObjectYears.getValue() == null) {
            super.showMessage(panel, "W00034", new Object[] { "C00606" }); // 対象年月 
            panel.dtObjectYears.requestTextFocus();
            return false;
        }
        
        // The office is required because the search and the ship lookups both use it.
        if (Util.isNullOrEmpty(panel.ctrlOffice.getValue())) {
            super.showMessage(panel, "I00002", new Object[] { "C00580" }); // 拠点 
            panel.ctrlOffice.requestTextFocus();
            return false;
        }
        return true;
    }
}
