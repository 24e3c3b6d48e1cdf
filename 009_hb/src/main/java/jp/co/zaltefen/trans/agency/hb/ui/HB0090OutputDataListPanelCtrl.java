/*
 * Controller for a panel that lists aggregated slips for one month and exports them to Excel. The
 * constructor fills the office field from the login user's office information. search and
 * outptExcel read the target date, office, mother ship and agency account fields and post them to
 * HB0090OutputDataListServlet, with flag "find" to load the grid or flag "report" to download the
 * file. The Excel button is enabled only while the grid has rows. objectYears keeps the year-month
 * of the last load and focusValue keeps the office value from focus entry, so the lost-focus
 * handlers can tell a real change and clear stale rows. Codes are checked through the common
 * search servlet on lost focus or picked in a popup dialog, and changing the office always resets
 * the ship-related fields.
 */
package jp.co.zaltefen.trans.agency.hb.ui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 集計伝票リスト出力
 */
public class HB0090OutputDataListPanelCtrl extends TPanelCtrlBase {

    /** serverのClassName */
    private static final String SEARCH_SERVLET = "REF0000CommonSearchServlet";
    /**
     * Posted to by both reflesh (flag "find") and the report download in outptExcel (flag
     * "report").
     */
    private static final String TRAGET_SERVLET = "HB0090OutputDataListServlet";
    /**
     * Used only by getOfficeInfo, with flag "officeInfo".
     */
    private static final String OFFICE_SERVLET = "HB0010MotherShipEntryServlet";

    private static final String EMPTY = "";

    /** プログラムID */
    private static final String PROGRAM_ID = "HB0090";

    /** MainPanel */
    private HB0090OutputDataListPanel panel;

    /** フォーカス取得時の値 */
    private String focusValue;

    /** 対象年 */
    private String objectYears;

    /**
     * コンストラクタ
     */
    public HB0090OutputDataListPanelCtrl (){
        super();
        try {
            // The panel is created before getOfficeInfo, because getOfficeInfo writes the office
            // code and name straight into panel.ctrlOffice.
            this.panel = new HB0090OutputDataListPanel(this);
            int loginflag = getOfficeInfo();
            // getOfficeInfo returns 0 when no office row comes back and -1 on an IOException. In
            // both cases the constructor stops here, so the grid is not reset and lockBtn(false)
            // is not called.
            if (loginflag != 1){
                return;
            }
            this.panel.setDataList(new Vector());
            lockBtn(false);
        } catch (Exception e) {
            super.errorHandler(this.panel.getParentFrame(), e, "E00010");
        }
    }

    public TPanelBusiness getPanel() {
        return this.panel;
    }
    /**
     * 事業所情報を取得します。
     */
    int getOfficeInfo(){
        // Returns 1 when the office code and name were written into the office field, and 0 when
        // the servlet returned no outer list, an empty outer list or an empty first row. An
        // IOException is reported with E00009 and the method returns -1.
        try {
            String kaiCode = this.getLoginUserCompanyCode();
            String usrCode = this.getLoginUserID();

            String officeCode = EMPTY;
            String officeNameS = EMPTY;
            List outerList;

            // Values queued with addSendValues go out with the next request call.
            super.addSendValues("KaiCode",kaiCode);
            super.addSendValues("UscCode",usrCode);
            super.addSendValues("flag","officeInfo");
            if (!super.request(OFFICE_SERVLET)) {
                super.errorHandler(this.panel);
            }
            outerList = super.getResultList();
            if (outerList == null || outerList.size() <= 0) {
                return 0;
            }
            // Only the first row is read. Element 0 is the office code and element 1 its short
            // name, so a row with fewer than two elements would throw IndexOutOfBoundsException.
            List list = (List) outerList.get(0);
            if (list.size() == 0) {
                // データが取得できない場合
                return 0;
            }
            officeCode = list.get(0).toString();
            officeNameS = list.get(1).toString();
            // The code becomes the field value and the name becomes the notice text shown beside
            // it.
            this.panel.ctrlOffice.setValue(officeCode);
            this.panel.ctrlOffice.setNoticeValue(officeNameS);
            return 1;
        }catch (IOException e) {
            super.errorHandler(this.panel.getParentFrame(), e, "E00009");
            return -1;
        }
    }

    void search(){
        // Checks run in a fixed order, the target date first and then the office. The first
        // missing field gets a message and the focus, and nothing is sent.
        if (this.panel.dtObjectYearsShip.getValue() == null) {
            // 対象年月を入力して下さい。
            super.showMessage(this.panel, "W00034","C00606");
            this.panel.dtObjectYearsShip.requestTextFocus();
            return;
        }
        if (Util.isNullOrEmpty(this.panel.ctrlOffice.getValue())){
            // {0}を入力してください。
            super.showMessage(this.panel,"W00012",new Object[]{"C00580"});
            this.panel.ctrlOffice.requestTextFocus();
            return;
        }
        try {
            reflesh();
            // The Excel button state always follows the reloaded grid. On an IOException the catch
            // below disables the button.
            lockBtn((this.panel.ssJournal.getDataSource().getNumRows() != 0));
            if ((this.panel.ssJournal.getDataSource().getNumRows() != 0)) {
            } else {
                // 検索データなし。
                super.showMessage(this.panel, "W00100");
            }
        } catch (IOException e) {
            lockBtn(false);
            super.errorHandler(this.panel.getParentFrame(), e, "E00009");
        }
    }

    void lockBtn(boolean boo){
        // Passing true enables the Excel button and false disables it. outptExcel reads this
        // enabled state as its first guard.
        this.panel.btnExcel.setEnabled(boo);
    }

    /**
     * 対象年月Lost Foucs時イベントを行います。
     */
    void objectYearsShiplostFocus() {
        String objYear = EMPTY;
        // Only the first seven characters of the value's string form are compared, matching what
        // reflesh stores in objectYears. A change of day inside the same month therefore keeps the
        // loaded rows.
        objYear = Util.avoidNull(this.panel.dtObjectYearsShip.getValue());
        if(!Util.isNullOrEmpty(objYear)){
            objYear = objYear.substring(0,7);
        }
        // objectYears is null until the first search, so the first blur always clears the grid.
        // Clearing an empty field also counts as a change, because the empty string never equals a
        // stored seven-character key.
        if (!objYear.equals(this.objectYears)) {
            this.panel.setDataList(new Vector());
            lockBtn((this.panel.ssJournal.getDataSource().getNumRows() != 0));
        }
    }

    /**
     * 画面で検査する
     * @throws IOException
     */
    private void reflesh() throws IOException {
        // The year-month key is saved before the request is sent, so objectYearsShiplostFocus
        // compares later edits against the last searched month. substring(0,7) throws if the value
        // is shorter than seven characters. Both callers check first that the date is not null.
        this.objectYears = Util.avoidNull(this.panel.dtObjectYearsShip.getValue());
        this.objectYears = this.objectYears.substring(0,7);

        String kaiCode = this.getLoginUserCompanyCode();
        // The server receives the full date from DateUtil.toYMDString, while objectYears keeps
        // only the year-month prefix.
        String saiDate = DateUtil.toYMDString(this.panel.dtObjectYearsShip.getValue());
        String offCode = Util.avoidNull(this.panel.ctrlOffice.getValue());
        String shipCode = Util.avoidNull(this.panel.ctrlMotherShip.getValue());
        String accCode = Util.avoidNull(this.panel.ctrlAgencyAccount.getValue());

        // Optional criteria that are empty still go out, as whatever Util.avoidNull returns for
        // them.
        super.addSendValues("flag","find");
        super.addSendValues("saiDate",saiDate);
        super.addSendValues("kaiCode",kaiCode);
        super.addSendValues("offCode",offCode);
        super.addSendValues("shipCode",shipCode);
        super.addSendValues("accCode",accCode);

        if (!super.request(TRAGET_SERVLET)) {
            super.errorHandler(this.panel);
        }

        // Each server record becomes one Vector of Strings in the order received. Every element is
        // cast to String, so a non-String value would throw ClassCastException.
        Vector<Vector> cells = new Vector<Vector>();
        int column = 0;
        int row = 0;
        Vector<String> colum;
        Iterator recordIte = getResultList().iterator();
        while (recordIte.hasNext()) {
            Iterator dataIte = ((List) recordIte.next()).iterator();
            colum = new Vector<String>();
            column = 0;
            while (dataIte.hasNext()) {
                // Index 27 holds a slip-type code that is replaced by a display word from getWord.
                // For example, a record whose 28th element is "2" shows the C02232 word. Any value
                // other than "0", "1" or "2", including null, falls through to the C02233 word.
                if (column == 27) {
                    String strType = (String) dataIte.next();
                    if("0".equals(strType)){
                        colum.add(column, getWord("C02231"));// 売上伝票
                    }else if("1".equals(strType)){
                        colum.add(column, getWord("C00236"));// 仕入伝票
                    }else if("2".equals(strType)){
                        colum.add(column, getWord("C02232"));// 経費伝票
                    }else{
                        colum.add(column,getWord("C02233"));// 管理伝票
                    }
                } else {
                    colum.add(column, (String) dataIte.next());
                }
                column++;
            }
            cells.add(row, colum);
            row++;
        }
        // Replacing the grid data changes the row count that the following lockBtn call reads.
        this.panel.setDataList(cells);
        lockBtn((this.panel.ssJournal.getDataSource().getNumRows() != 0));
    }

    /**
     * フォーカス取得時の値を保持する
     * @param bfield
     */
    void enterFocus(TButtonField bfield) {
        // Called when a field gains focus. lostFocus compares against this value only for
        // ctrlOffice, to decide whether clearing that field really removed a value.
        this.focusValue = Util.avoidNull(bfield.getValue());
    }

    /**
     * 母船別集計伝票リスト
     */
    void outptExcel(){
        // Makes the action a no-op while the grid is empty or a search has failed, even when it is
        // triggered other than by clicking the button.
        if (!this.panel.btnExcel.isEnabled()) {
            return;
        }
        if (this.panel.dtObjectYearsShip.getValue() == null) {
            // {0}を入力してください。
            super.showMessage(this.panel, "W00034","C00348");
            this.panel.dtObjectYearsShip.requestTextFocus();
            return;
        }
        if (Util.isNullOrEmpty(this.panel.ctrlOffice.getValue())){
            // {0}を入力してください
            super.showMessage(this.panel,"W00012",new Object[]{"C00580"});
            this.panel.ctrlOffice.requestTextFocus();
            return;
        }
        try {
            // Stops here, with nothing sent, when the user does not confirm.
            if (!super.showConfirmMessage(this.panel.getParentFrame(), "Q00011")) {
                return;
            }
            String kaiCode = this.getLoginUserCompanyCode();
            String saiDate = DateUtil.toYMDString(this.panel.dtObjectYearsShip.getValue());
            String offCode = this.panel.ctrlOffice.getValue();
            String shipCode = this.panel.ctrlMotherShip.getValue();
            String accCode = this.panel.ctrlAgencyAccount.getValue();
            offCode = Util.avoidNull(offCode);
            shipCode = Util.avoidNull(shipCode);
            accCode = Util.avoidNull(accCode);
            String prgId = PROGRAM_ID;
            String flag = "report";
            // The report parameters repeat the search criteria, plus prgId and flag "report", and
            // are passed as a map to download.
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("kaiCode", kaiCode);
            map.put("offCode", offCode);
            map.put("shipCode", shipCode);
            map.put("accCode", accCode);
            map.put("saiDate", saiDate);
            map.put("flag", flag);
            map.put("prgId", prgId);
            // The search is rerun before the download so the grid, the button state and the
            // empty-data check reflect the current criteria. When no rows come back, the download
            // is skipped.
            reflesh();
            if (this.panel.ssJournal.getDataSource().getNumRows() == 0) {
                // 印刷データなし
                super.showMessage(this.panel, "W00100");
                return;
               }
            download(panel, TRAGET_SERVLET, map);
        } catch (Exception e) {
            super.errorHandler(this.panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * Returns false only when a non-empty code is not found, after showing W00081 and putting the
     * focus back on the field. It returns true for an empty code, a failed request, a found code
     * or an exception, so callers can use false to keep the user in the field.
     */
    boolean lostFocus(TButtonField bfield, String bfieldName){
        try
        {
            String code = Util.avoidNull(bfield.getValue());
            String kaiCode = this.getLoginUserCompanyCode();
            String usrCode = this.getLoginUserID();

            // 空白の場合は処理しない
            if (Util.isNullOrEmpty(code)) {
                // An empty code clears both the value and the notice text, and no server lookup is
                // made.
                bfield.setNoticeValue(null);
                bfield.setValue(null);
             // ctrlShipの場合、VOY、寄港目的、寄港予定日、出港日をクリアする
                if ("ctrlShip".equals(bfieldName)) {
                    this.panel.txtVoy.setValue(null);
                    this.panel.txtEnteringPortPurpose.setValue(null);
                    this.panel.dtEnteringPortDay.setValue(null);
                    this.panel.dtDepartureDay.setValue(null);
                }
             // ctrlOfficeの場合、母船名、VOY、寄港目的をクリアする
                if ("ctrlOffice".equals(bfieldName)) {
                  //ctrlOfficeのLost Focusする時
                    if (!code.equals(this.focusValue)) {
                        // An emptied office field clears the grid and the dependent ship fields
                        // only if the office had a value when the field gained focus.
                        this.panel.setDataList(new Vector());
                        lockBtn(this.panel.ssJournal.getDataSource().getNumRows() != 0);
                        this.panel.ctrlMotherShip.setValue("");
                        this.panel.ctrlMotherShip.setNoticeValue("");
                        // The two text fields are made editable only long enough to blank them and
                        // are left read-only afterwards.
                        this.panel.txtVoy.setEditable(true);
                        this.panel.txtEnteringPortPurpose.setEditable(true);
                        this.panel.txtVoy.setValue("");
                        this.panel.txtEnteringPortPurpose.setValue("");
                        this.panel.txtVoy.setEditable(false);
                        this.panel.txtEnteringPortPurpose.setEditable(false);
                        this.panel.dtEnteringPortDay.setValue(null);
                        this.panel.dtDepartureDay.setValue(null);
                    }
                }
                return true;
            }
            if ("ctrlOffice".equals(bfieldName)) {
                    // For a non-empty office code, the grid and the ship details are cleared
                    // before the lookup, even if the code did not change.
                    this.panel.setDataList(new Vector());
                    lockBtn(this.panel.ssJournal.getDataSource().getNumRows() != 0);
                    this.panel.ctrlMotherShip.setValue("");
                    this.panel.ctrlMotherShip.setNoticeValue("");
                    this.panel.txtVoy.setEditable(true);
                    this.panel.txtEnteringPortPurpose.setEditable(true);
                    this.panel.txtVoy.setValue("");
                    this.panel.txtEnteringPortPurpose.setValue("");
                    this.panel.txtVoy.setEditable(false);
                    this.panel.txtEnteringPortPurpose.setEditable(false);
                    this.panel.dtEnteringPortDay.setValue(null);
                    this.panel.dtDepartureDay.setValue(null);
                }
            // Each entry's position is fixed by the DAO named in daoName. The trailing empty
            // strings fill the conditions that are not used here.
            List<String> lstCondition = new ArrayList<String>();
            List list;
            if ("ctrlOffice".equals(bfieldName)) {
                // 事業所の場合
                lstCondition.add(kaiCode);//0
                lstCondition.add(usrCode);//1
                lstCondition.add(code);//2
                lstCondition.add(""); // 設定されている場合、文字より始まっている条件
                lstCondition.add(""); // 設定されている場合、文字より終わった条件

                addSendList(lstCondition);
                addSendValues("daoName", "CommonSearchDao_getNameByOfficeMlti");

            } else if ("ctrlAgency".equals(bfieldName)) {
                // 代理店の場合
                lstCondition.add(kaiCode);//0
                lstCondition.add(code);//1
                lstCondition.add("");//2
                lstCondition.add("");//3
                lstCondition.add("");//4
                lstCondition.add("");//5

                addSendList(lstCondition);
                addSendValues("titleName", "");
                addSendValues("daoName", "CommonSearchDao_getNameByAgencyCode");
            } else if ("ctrlShip".equals(bfieldName)) {
                //母船の場合
                lstCondition.add(kaiCode);//0
                lstCondition.add(code);//1
                lstCondition.add("");//2
                lstCondition.add("");//3
                // Index 4 carries the current office code, so the ship lookup is limited to that
                // office.
                lstCondition.add(Util.avoidNull(this.panel.ctrlOffice.getValue()));//4

                addSendList(lstCondition);
                addSendValues("titleName", "");
                addSendValues("daoName", "MotherShipInfoDao_getNameByMotherShipInfo");
            }
            // Marks the request as a lost-focus lookup rather than a popup search.
            addSendValues("lostFocus", "1");
            boolean success = super.request(SEARCH_SERVLET);
            // A failed request returns true and leaves the field and its notice text unchanged.
            if (!success) {
                return true;
            }
            list = getResultList();
            if (0 < list.size()) {
                // Column 1 of the first row is the name shown beside the code.
                bfield.setNoticeValue((String) ((List) list.get(0)).get(1));
                // 事業所が変更する時
                if ("ctrlOffice".equals(bfieldName)) {
                    this.panel.ctrlMotherShip.setValue("");
                    this.panel.ctrlMotherShip.setNoticeValue("");
                    this.panel.txtVoy.setEditable(true);
                    this.panel.txtEnteringPortPurpose.setEditable(true);
                    this.panel.txtVoy.setValue("");
                    this.panel.txtEnteringPortPurpose.setValue("");
                    this.panel.txtVoy.setEditable(false);
                    this.panel.txtEnteringPortPurpose.setEditable(false);
                    this.panel.dtEnteringPortDay.setValue(null);
                    this.panel.dtDepartureDay.setValue(null);
                }
                if ("ctrlShip".equals(bfieldName)) {
                    // A ship row supplies VOY at index 3, the port-call purpose at index 4, the
                    // entering-port date at index 5 and the departure date at index 6. Only an
                    // empty entering-port date becomes null. The departure date is always
                    // converted.
                    this.panel.txtVoy.setValue(((List)list.get(0)).get(3));
                    this.panel.txtEnteringPortPurpose.setValue(((List)list.get(0)).get(4));
                    String enterDate = (String)((List) list.get(0)).get(5);
                    if(!"".equals(enterDate)){
                        this.panel.dtEnteringPortDay.setValue(DateUtil.toYMDDate(enterDate));
                    }else{
                        this.panel.dtEnteringPortDay.setValue(null);
                    }
                    this.panel.dtDepartureDay.setValue(DateUtil.toYMDDate(((List) list.get(0)).get(6).toString()));
                }
                return true;
            } else {
                // When the code is not found, the notice text and, for a ship or office, the
                // dependent fields are cleared before the warning. The field text is then reset
                // and refocused.
                bfield.setNoticeValue("");
                if ("ctrlShip".equals(bfieldName)) {
                    this.panel.txtVoy.setValue("");
                    this.panel.txtEnteringPortPurpose.setValue("");
                    this.panel.dtEnteringPortDay.setValue(null);
                    this.panel.dtDepartureDay.setValue(null);
                }
                if ("ctrlOffice".equals(bfieldName)) {
                    this.panel.ctrlMotherShip.setValue("");
                    this.panel.ctrlMotherShip.setNoticeValue("");
                    this.panel.txtVoy.setEditable(true);
                    this.panel.txtEnteringPortPurpose.setEditable(true);
                    this.panel.txtVoy.setValue("");
                    this.panel.txtEnteringPortPurpose.setValue("");
                    this.panel.txtVoy.setEditable(false);
                    this.panel.txtEnteringPortPurpose.setEditable(false);
                    this.panel.dtEnteringPortDay.setValue(null);
                    this.panel.dtDepartureDay.setValue(null);
                }
                super.showMessage(this.panel,"W00081",new Object[]{code});
                bfield.clearOldText();
                bfield.requestTextFocus();
                return false;
            }
        }catch(Exception exception)
        {
           // After an exception is reported, execution falls through to return true.
           super.errorHandler(this.panel.getParentFrame(),exception,"E00009");
        }
        return true;
    }

    /**
     * ポップアップボタンイベント
     * @param bfield
     * @param buttonName
     */
    void searchDialog(TButtonField bfield, String buttonName){
        try {
            // For each button name, the title, DAO, column headers, search conditions and flags
            // passed to the dialog are chosen. The condition arrays follow the same positions as
            // the lists built in lostFocus.
            String titleName = EMPTY;
            String daoName = EMPTY;// dao
            String[] colNames = null;// ｂフールド名
            String[] conditions = null;// サーチ存在
            boolean[] setFlags = null; // フラグ

            String code = Util.avoidNull(bfield.getValue());
            String kaiCode = this.getLoginUserCompanyCode();// 会社コード
            String usrCode = this.getLoginUserID();// ログインしているユーザのID

            if ("office".equals(buttonName)) {
                // ポップアップ事業所
                titleName = "C01716";
                daoName = "CommonSearchDao_getNameByOfficeMlti";
                colNames = new String[]{"C00580", "C00210", "C00582"};
                conditions = new String[]{kaiCode, usrCode, code, EMPTY, EMPTY};
                // setFlags has one entry per condition, five here to match the five office
                // conditions.
                setFlags = new boolean[]{true, false, true, true, true};
            } else if ("agency".equals(buttonName)) {
                // ポップアップ代理店
                titleName = "C01731";
                daoName = "CommonSearchDao_getNameByAgencyCode";
                colNames = new String[]{"C00592", "C00594", "C00595"};
                conditions = new String[]{kaiCode, code, EMPTY, EMPTY, EMPTY, EMPTY};
                setFlags = new boolean[]{true, true, true, true, false, false};
              //母船
            } else if ("ship".equals(buttonName)){
                titleName = "C01717";
                daoName = "MotherShipInfoDao_getNameByMotherShipInfo";
                String firstWord = this.getWord("C01702");
                String secondWord = this.getWord("C00420");
                String thirdWord = this.getWord("C00421");
                String fourthWord = this.getWord("C00265");
                String separator = this.getWord("C01339");
                // The third column header joins four words with the C01339 word between each pair,
                // giving word1, separator, word2, separator, word3, separator, word4.
                String thirdColName = firstWord + separator + secondWord + separator
                        + thirdWord + separator + fourthWord;
                colNames = new String[] { "C00662", "C00325", thirdColName};
                conditions = new String[] { kaiCode, code, EMPTY, EMPTY,
                        Util.avoidNull(this.panel.ctrlOffice.getValue())};
                // The fifth ship condition is the current office code, as in lostFocus, so the
                // popup lists only ships of that office.
                setFlags = new boolean[] { true, true, true, true, false };
            }
            // 共通コードポップアップを表示します。
            REF0000DisplayDialogCtrl dialog = new REF0000DisplayDialogCtrl(this.panel.getParentFrame(),
                    titleName, daoName, colNames, conditions, setFlags);
            dialog.show();

            // Nothing is written back when the dialog closes without a selection.
            if (dialog.isSettle()) {
                if ("office".equals(buttonName)) {
                    // Confirming an office in the dialog clears the grid and the ship fields even
                    // when the same office is picked again.
                    this.panel.setDataList(new Vector());
                    lockBtn(this.panel.ssJournal.getDataSource().getNumRows() != 0);
                    this.panel.ctrlMotherShip.setValue("");
                    this.panel.ctrlMotherShip.setNoticeValue("");
                    this.panel.txtVoy.setEditable(true);
                    this.panel.txtEnteringPortPurpose.setEditable(true);
                    this.panel.txtVoy.setValue("");
                    this.panel.txtEnteringPortPurpose.setValue("");
                    this.panel.txtVoy.setEditable(false);
                    this.panel.txtEnteringPortPurpose.setEditable(false);
                    this.panel.dtEnteringPortDay.setValue(null);
                    this.panel.dtDepartureDay.setValue(null);
                }
                // info[0] is the code and info[1] the name. For ships, info[3] to info[6] hold
                // VOY, purpose, entering-port date and departure date, handled as in lostFocus.
                String[] info = dialog.getNameInfo();
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);
                if ("ship".equals(buttonName)) {
                    this.panel.txtVoy.setValue(info[3]);
                    this.panel.txtEnteringPortPurpose.setValue(info[4]);
                    if(!"".equals(info[5])){
                        this.panel.dtEnteringPortDay.setValue(DateUtil.toYMDDate(info[5]));
                    }else{
                        this.panel.dtEnteringPortDay.setValue(null);
                    }
                    this.panel.dtDepartureDay.setValue(DateUtil.toYMDDate(info[6]));
                }
            }
            // The focus returns to the field whether or not a row was chosen.
            bfield.requestTextFocus();
        } catch (Exception exception) {
            // システムエラー
           super.errorHandler(this.panel.getParentFrame(),exception,"E00009");
        }
    }
}
