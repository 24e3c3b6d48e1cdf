/*
 * Drives an advance-slip entry screen: a header with posting date, ship company, payment account,
 * summary, currency, rate, amount and base-currency amount, above a table of detail rows. Code
 * fields are checked on lost focus or picked from REF0000DisplayDialogCtrl lists, and curCtr,
 * curCheck and setNum then set currency editability, decimal places and base amounts. settleRow,
 * copyRow and deleteRow move the detail input into the table through reflesh, which also keeps the
 * detail total. settle() validates, sends header and rows in one request, may print, and calls
 * insert() for a fresh slip. intFlag, denNo, curCode and the decimal counts are shared throughout.
 */
package jp.co.zaltefen.trans.agency.hb.ui;

import com.klg.jclass.table.TableDataModel;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.info.TCompanyInfo;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Controller bound to one HB0020AdvanceInputListPanel. Server calls follow one pattern: parameters
 * are added with addSendValues or addSendList, request names the servlet, and the reply is read
 * with getResult or getResultList.
 */
public class HB0020AdvanceInputListPanelCtrl extends TPanelCtrlBase {

    // プログラムID
    private static final String PROGRAM_ID = "HB0020";

    /**
     * Servlet for this screen's own requests, told apart by the "flag" value: initInfo, insert,
     * update, delete, getHeaderInfo, getCurInfo and report for the PDF download.
     */
    private static final String TRAGET_SERVLET = "HB0020AdvanceInputServlet";

    /**
     * Shared lookup servlet, used for code-to-name lookups on lost focus (sent with lostFocus=1)
     * and for the conversion in convertToBaseCurrency; the query is chosen by the daoName value.
     */
    private static final String SEARCH_SERVLET = "REF0000CommonSearchServlet";

    /**
     * Empty-string sentinel. Tests are written as EMPTY.equals(x), which never throws on null but
     * treats null as not empty, so most values are wrapped in Util.avoidNull first.
     */
    private static final String EMPTY = "";

    /**
     * The one panel this controller fills and reads; created in the constructor with this
     * controller passed to it.
     */
    private HB0020AdvanceInputListPanel panel;

    /**
     * Rate written whenever a side is reset to, or fixed at, the base currency; the rate fields
     * carry a four-decimal format.
     */
    private final static String CURRENCYCODERATE = "1.000";

    // フラグ(制御用)1(追加) 2(修正)
    private int intFlag = 0;

    /**
     * Base currency code taken from field 2 of the initInfo reply. It is the default for both
     * currency fields and, in curCheck, curCtr and setNum, the test for whether a rate and a
     * conversion apply. It starts empty, so the clearAll(true) inside the first insert() writes an
     * empty code before getInitInfo fills this in.
     */
    private String curCode = EMPTY;

    /**
     * Slip number of the slip being edited or just saved. It is set from the DenNo reply in
     * settle() or from the dialog in searchAllDialog, and it is sent by delete(), getHeaderInfo()
     * and outputPDF().
     */
    private String denNo = EMPTY;

    /**
     * Field initializers run before the constructor body, so kaiCode and usrCode already hold the
     * login company and user when the constructor calls insert().
     */
    private String kaiCode = getLoginUserCompanyCode();

    /**
     * Sent as the user in initInfo and office lookups, and as both employee and updating user when
     * a slip is saved.
     */
    private String usrCode = getLoginUserID();

    /**
     * Department code: the part after the first '/' in field 5 of the initInfo reply. It stays as
     * it was if that field has no '/'. Sent as hdhDepCode on save.
     */
    private String depCode = EMPTY;

    // 小数点桁数 -- ヘッダ部と明細部それぞれ
    private int decKetaHead = 0;
    /**
     * decKetaHead and decKetaMesai are the decimal places for the header and detail input amounts;
     * base-currency fields always use decKeta0. They follow the chosen currency, set from currency
     * lookups, curCtr's reply or loaded slip data, and fall back to decKeta0 when a side returns
     * to the base currency.
     */
    private int decKetaMesai = 0;

    // 基準通貨の小数点桁数
    private int decKeta0 = 0;

    // 出力区分
    String printKbn = EMPTY;

    // 出力デフォルト
    String printDef = EMPTY;

    /** フォーカス取得時の値 */
    String focusValue;

    // true(明細新規) false(明細修正)
    private boolean bNewFlag = true;

    // 明細編集行
    private int numEditRow = 0;

    /** フラグ */
    boolean bShowMessage = false;

    /**
     * 構築子
     */
    public HB0020AdvanceInputListPanelCtrl() {
        // The panel must exist before insert() runs, since insert reads and writes its fields.
        panel = new HB0020AdvanceInputListPanel(this);

        try {
            // 初期化
            insert();
        } catch (Exception e) {
            // 初期化処理でエラーが発生しました。
            errorHandler(panel.getParentFrame(), e, "E00010");
        }
    }

    /**
     * getパネル
     * 
     * @return パネル
     */
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * 新規押下時の処理
     */
    void insert() {
        // Starts a new slip. It clears header and details, reloads company defaults with
        // getInitInfo(false), empties the table, zeroes the detail total and sets intFlag to 1. If
        // getInitInfo does not return 1 the method stops after clearing, so intFlag and the button
        // states keep their previous values.
        try {
            // The abandon-input question is asked only while bShowMessage is set; declining leaves
            // the screen unchanged.
            if (bShowMessage) {
                // 処理を中断しますか？
                if (!showConfirmMessage(panel.getParentFrame(), "Q00018")) {
                    return;
                }
            }

            // Row confirms append new rows until editRow clears this flag.
            bNewFlag = true;

            // The clear runs before getInitInfo so that the defaults it loads are not wiped again.
            clearAll(true);

            int loginflag = 0;
            loginflag = getInitInfo(false);
            if (loginflag != 1) {
                return;
            }
            // 明細行セット
            panel.setDataList(new Vector<Vector>());

            // 合計値の小数点位設定する

            panel.numDetailTotal.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));

            // The running total starts at zero; reflesh adds to or subtracts from this displayed
            // value, so it must begin at 0 for an empty table.
            panel.numDetailTotal.setValue("0");

            // intFlag 1 makes the next settle() send flag=insert with an empty slip number; 2
            // makes it send update with denNo.
            this.intFlag = 1;

            // lockBtn sets the button and field states for a slip that has not yet been saved.
            lockBtn();

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }

    }

    /**
     * 削除押下時の処理
     */
    void delete() {
        // Deletes the loaded slip after confirmation by sending its company code and denNo with
        // flag=delete. insert() follows whether or not the request succeeded, so the screen ends
        // on a fresh slip; an IOException skips that reset and reports E00018.
        try {

            // 削除処理を行います。よろしいですか？
            if (!showConfirmMessage(panel.getParentFrame(), "Q00016")) {
                return;
            }
            // エンティティ>削除

            super.addSendValues("hdhKaiCode", kaiCode);
            super.addSendValues("hdhDenNo", denNo);
            super.addSendValues("flag", "delete");
            if (!request(TRAGET_SERVLET)) {
                errorHandler(panel.getParentFrame());
            }

            insert();

        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00018");
        }
    }

    /**
     * 初期化
     */
    int getInitInfo(boolean bFlag) {

        // Loads defaults for the company and user and applies them. bFlag false (from insert) also
        // resets the header currency, rate, formats and print-stop checkbox; bFlag true (from
        // newRow) touches only the detail side and the office and agency defaults. Returns 1 on
        // success, 0 when the request fails and -1 on IOException; of the callers here, only
        // insert checks it.
        try {
            addSendValues("KaiCode", kaiCode);
            addSendValues("UscCode", usrCode);

            // Posting date as text, or empty when no date is set; it is sent as the last lookup
            // condition.
            String keiDate = EMPTY;
            if (!EMPTY.equals(DateUtil.toYMDString(panel.dtAppropriateDate.getValue()))) {
                keiDate = DateUtil.toYMDString(panel.dtAppropriateDate.getValue());
            }

            // Six conditions in the same positions lostFocus uses for ctrlAgencyAC (company, code,
            // two empties, kind "2", date), here with the code left empty.
            List<String> lstCondition = new ArrayList<String>();
            lstCondition.add(kaiCode);
            lstCondition.add(EMPTY);
            lstCondition.add(EMPTY);
            lstCondition.add(EMPTY);
            lstCondition.add("2");
            lstCondition.add(keiDate);

            addSendList(lstCondition);
            addSendValues("daoName", "CommonSearchDao_getNameByAgencyCode");

            addSendValues("flag", "initInfo");

            boolean success = request(TRAGET_SERVLET);
            if (!success) {
                errorHandler(panel);
                return 0;
            }
            // The reply is one comma-separated string: 0 print kind, 1 print default, 2 base
            // currency, 3 office 'code/name', 4 agency 'code/name', 5 user info whose second '/'
            // part is the department, 6 base decimal places. strAlls[6] is read directly, so the
            // reply needs all seven fields and, since split drops trailing empty ones, a non-empty
            // last field.
            Map map = getResult();
            String[] strAlls = Util.avoidNull(map.get("key")).split(",");
            printKbn = strAlls[0];
            printDef = strAlls[1];
            // 初期化の通貨コード
            this.curCode = strAlls[2];

            // An empty field 6 means zero decimal places for the base currency.
            if (!EMPTY.equals(Util.avoidNull(strAlls[6]))) {
                decKeta0 = Integer.parseInt(strAlls[6]);
            } else {
                decKeta0 = 0;
            }

            // On a header reset both sides start in the base currency, so header decimals follow
            // decKeta0; on a detail-only reset the header keeps the decimals of its chosen
            // currency.
            if (!bFlag) {
                decKetaHead = decKeta0;

            }
            // The detail input always returns to base-currency decimals, matching the base
            // currency written into ctrlCurrencyDetail below.
            decKetaMesai = decKeta0;

            // Print kind "1" shows and enables the print-stop checkbox; print default "0" ticks
            // it, "1" clears it, and any other value leaves its state. Other kinds hide and
            // disable it. settle() prints only when the kind is "1" and the box is unticked.
            if (!bFlag) {
                // 出力区分による出力停止チェックボックス制御
                if (printKbn.equals("1")) {
                    panel.chkPrintStop.setEnabled(true);
                    panel.chkPrintStop.setVisible(true);
                    // デフォルト定義
                    if (printDef.equals("0")) {
                        panel.chkPrintStop.setSelected(true);
                    } else if (printDef.equals("1")) {
                        panel.chkPrintStop.setSelected(false);
                    }
                } else {
                    panel.chkPrintStop.setEnabled(false);
                    panel.chkPrintStop.setVisible(false);
                }
            }

            // 部門
            String[] office = Util.avoidNull(strAlls[3]).split("/");
            // The office default arrives as 'code/name'; for example '10/Sales' gives code 10 and
            // name Sales. Without a '/' only the code is set and the name stays as cleared.
            panel.ctrlOffice.setValue(office[0]);
            if (office.length >= 2) {
                panel.ctrlOffice.setNoticeValue(office[1]);
            }

            /** 部署コード */
            String[] usrInfo = Util.avoidNull(strAlls[5]).split("/");
            // For example 'U01/D05' splits into two parts and D05 becomes depCode.
            if (usrInfo.length >= 2) {
                depCode = usrInfo[1];
            }

            // 代理店
            String[] acInfo = Util.avoidNull(strAlls[4]).split("/");
            panel.ctrlAgencyAC.setValue(acInfo[0]);
            if (acInfo.length >= 2) {
                panel.ctrlAgencyAC.setNoticeValue(acInfo[1]);
            }

            // On a header reset the header currency returns to curCode with rate 1.000 at four
            // decimals, and the amount fields take the decimals chosen above.
            if (!bFlag) {
                // 通貨コードセット
                panel.ctrlCurrencyHeader.getField().setValue(curCode);
                // 通貨ｺｰﾄﾞ変更設定
                panel.numCurrencyRatePnlHeader.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
                panel.numCurrencyRatePnlHeader.setValue(CURRENCYCODERATE);

                panel.numCashInAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaHead));

                // 小数点位設定
                panel.numJapaneseCurrencyTranslatePnlHeader.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));

            }

            /** 通貨コードセット */
            panel.ctrlCurrencyDetail.getField().setValue(curCode);

            // 通貨ｺｰﾄﾞ変更設定
            panel.numCurrencyRatePnlDetail.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
            // The detail currency, rate and formats are reset on every call, so newRow always
            // starts a row in the base currency.
            panel.numCurrencyRatePnlDetail.setValue(CURRENCYCODERATE);
            panel.numInputFragAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));

            // 小数点位設定
            panel.numJapaneseCurrencyTranslatePnlDetail.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));

            /***************************************************************************
             * 重要 Start
             **************************************************************************/
            // 代理店
            // 明細科目によって通貨制御を判断
            if (!EMPTY.equals(Util.avoidNull(panel.ctrlAgencyAC.getValue()))) {
                // With a default agency account, curCtr("0") asks the server whether that account
                // may use another currency; without one, the detail currency is shown but locked,
                // with its search button off.
                curCtr("0");
            } else {
                panel.ctrlCurrencyDetail.getButton().setEnabled(false);
                panel.ctrlCurrencyDetail.getField().setEnabled(true);
                panel.ctrlCurrencyDetail.getField().setEditable(false);
            }

            // 通貨によって換算レートの編集可否を判断する
            curCheck(1);

            if (!bFlag) {
                // The header's rate editability is refreshed only when the header was reset,
                // matching the bFlag checks above.
                curCheck(0);
            }
            /***************************************************************************
             * 重要 End
             **************************************************************************/

        } catch (IOException e) {
            // An IOException is reported here and -1 returned; insert treats any value other than
            // 1 as a reason to stop.
            errorHandler(panel.getParentFrame(), e, "E00009");
            return -1;
        }
        return 1;
    }

    /**
     * 行系ボタン無効
     */
    private void initByBtnRow() {
        // 行複写
        panel.btnRowCopy.setEnabled(false);

        // 行削除
        panel.btnRowDelete.setEnabled(false);

        // 仕訳集計 table
        panel.ssJournal.setRowSelection(-999, 0);

        // セット
        panel.ctrlAgencyAC.requestTextFocus();
    }

    /**
     * 削除ボタンなどを使用不可にする
     */
    private void lockBtn() {
        // 行ボタン
        // 削除
        panel.btnDelete.setEnabled(false);
        // Screen state for an unsaved slip: delete and both row buttons off, header currency
        // locked to its value (curCtr("1") can open it again), rates and voyage read-only, and
        // focus on the posting date.
        panel.btnRowCopy.setEnabled(false);
        panel.btnRowDelete.setEnabled(false);
        // 外貨強制的
        panel.ctrlCurrencyHeader.getButton().setEnabled(false);
        panel.ctrlCurrencyHeader.getField().setEnabled(true);
        panel.ctrlCurrencyHeader.getField().setEditable(false);
        // 換算レート
        panel.numCurrencyRatePnlHeader.setEditable(false);
        // voy
        panel.txtVoy.setEditable(false);
        panel.numCurrencyRatePnlDetail.setEditable(false);

        // Passes row -999, an index outside the table, as the selection, the same call
        // initByBtnRow makes.
        panel.ssJournal.setRowSelection(-999, 0);

        // セット
        panel.dtAppropriateDate.requestTextFocus();
    }

    /**
     * 削除ボタンなどをアンロックする
     */
    void unlockBtn() {
        // 削除
        panel.btnDelete.setEnabled(true);
        // Enables delete and both row buttons together.
        panel.btnRowCopy.setEnabled(true);
        panel.btnRowDelete.setEnabled(true);
    }

    /**
     * 確定ボタン
     */
    void settle() {
        // Saves the slip: header checks, confirmation, then getDataList sends header and rows as
        // insert (intFlag 1) or update (intFlag 2). The reply's DenNo becomes the slip number; an
        // empty DenNo shows E00016 or E00017 and keeps the input. After a save the PDF may be
        // produced and insert() starts a new slip.
        try {
            boolean bFlg = disposePanel();
            if (!bFlg) {
                return;
            }

            // 確定しますか？
            if (!showConfirmMessage(panel.getParentFrame(), "Q00004")) {
                return;
            }

            // エンティティ>insert/update
            if (intFlag == 1) { // 新規

                // getDataList returns false after showing its own message when the table is empty,
                // the totals differ or the request fails.
                boolean gFlag = getDataList(true);
                if (!gFlag) {
                    return;
                }

                Map map = getResult();

                // A missing DenNo reads as empty through avoidNull and is treated as a failed
                // insert.
                String strAlls = Util.avoidNull(map.get("DenNo"));

                if (EMPTY.equals(strAlls)) {
                    super.showMessage(panel, "E00016");
                    return;
                }
                // denNo must be set before outputPDF, which sends it as hdhDenNo.
                denNo = strAlls;
                panel.ctrlNumber.setValue(denNo);

            } else if (intFlag == 2) { // 修正

                boolean gFlag = getDataList(false);
                if (!gFlag) {
                    return;
                }

                Map map = getResult();

                String strAlls = Util.avoidNull(map.get("DenNo"));

                if (EMPTY.equals(strAlls)) {
                    super.showMessage(panel, "E00017");
                    return;
                }

                denNo = strAlls;
                panel.ctrlNumber.setValue(denNo);

            }

            // Marks the slip as saved; from here a failure reports the update message, and
            // delete() would act on denNo.
            intFlag = 2;

            // 削除ボタン可
            panel.btnDelete.setEnabled(true);

            // 出力
            if (printKbn.equals("1") && !panel.chkPrintStop.isSelected()) {
                // Printing runs before insert() clears the header, because outputPDF reads the
                // date, ship company, payment account and summary from the panel.
                outputPDF();
            }

            if (!EMPTY.equals(Util.avoidNull(panel.ctrlAgencyAC.getValue()))) {
                curCtr("0");
            }

            // 出金科目によって外貨チェンジ判断
            if (!EMPTY.equals(Util.avoidNull(panel.ctrlPaymentAccount.getValue()))) {
                curCtr("1");
            }

            // Ends on an empty new slip; insert sets intFlag back to 1 once its init request
            // succeeds.
            insert();

        } catch (Exception e) {
            // The message code follows intFlag at the moment of failure: 1 gives the insert error,
            // any other value the update error.
            if (this.intFlag == 1) {
                errorHandler(panel.getParentFrame(), e, "E00016");
            } else {
                errorHandler(panel.getParentFrame(), e, "E00017");
            }
        }
    }

    /**
     * 登録データを送信する
     */
    private boolean getDataList(boolean isInsert) throws IOException {
        // Gathers header fields and, for each sent column, one value per table row, checks the
        // table, and sends everything with flag insert or update in one request. Returns false
        // with a message shown when there are no rows, the header and total differ or the request
        // fails; an IOException goes to the caller.
        String hdhDenNo = EMPTY; // 伝票番号
        String strData = DateUtil.toYMDString(panel.dtAppropriateDate.getValue());
        String hdhKaiCode = kaiCode; // 会社コード
        String hdhDate = strData; // 処理日付
        // 船会社
        String hdhTriCode = panel.ctrlShipCompany.getValue();
        // 出金科目
        String hdhTkCode = panel.ctrlPaymentAccount.getValue();
        // 摘要
        String hdhTekCode = panel.ctrlOutLine.getField().getValue();
        String hdhTek = panel.ctrlOutLine.getNotice().getValue();
        String hdhCurCode = panel.ctrlCurrencyHeader.getField().getValue();
        // Rates and amounts pass through convertToBigDecimal, so display commas are removed:
        // '1,234.50' is sent as 1234.50 and an empty field as 0.
        String hdhCurRate = String.valueOf(convertToBigDecimal(panel.numCurrencyRatePnlHeader.getValue()));
        String hdhInKin = String.valueOf(convertToBigDecimal(panel.numCashInAmount.getValue()));

        String hdhKin = String.valueOf(convertToBigDecimal(panel.numJapaneseCurrencyTranslatePnlHeader.getValue()));

        // New slips send an empty slip number so the server assigns one; edits send denNo. Any
        // other intFlag leaves it empty.
        if (intFlag == 1) { // 新規
            hdhDenNo = EMPTY;

        } else if (intFlag == 2) { // 修正
            hdhDenNo = denNo;

        }

        TableDataModel model = panel.ssJournal.getDataSource();
        int nomRows = panel.ssJournal.getDataSource().getNumRows();
        // With no detail rows, message I00002 is shown with word C01766 and nothing is sent.
        if (nomRows == 0) {
            super.showMessage(panel, "I00002", new Object[] { "C01766" });
            return false;
        }

        // ヘッダ金額と明細合計の一致チェック
        String strKinHd = panel.numJapaneseCurrencyTranslatePnlHeader.getValue();
        // The header base amount and the detail total are compared as displayed text, not as
        // numbers; both fields carry decKeta0 formats. Header '1,000' against total '1,000'
        // passes, while '1,000' against '999' stops the save with W00129.
        String strKinDetail = panel.numDetailTotal.getValue();

        if (!strKinHd.equals(strKinDetail)) {
            super.showMessage(panel, "W00129", new Object[] { "C01793", "C01794" });
            return false;

        }

        // Parallel arrays with one slot per table row; slot i of each array describes row i.
        String[] kaicode = new String[nomRows];
        String[] dddenNo = new String[nomRows];
        // 明細部門ｺｰﾄﾞ
        String[] officeCode = new String[nomRows];
        String[] gyoNo = new String[nomRows];
        // 明細船ｺｰﾄﾞ
        String[] shipCode = new String[nomRows];
        // 科目
        String[] acCode = new String[nomRows];
        // 通貨ｺｰﾄﾞ
        String[] curCode1 = new String[nomRows];
        // 換算レート
        String[] curRate = new String[nomRows];

        String[] inKin = new String[nomRows];
        // 円金額
        String[] kin = new String[nomRows];
        // 処理日付
        String[] dealDate = new String[nomRows];
        // 摘要コード
        String[] gtekCode = new String[nomRows];
        // 摘要
        String[] gtek = new String[nomRows];

        // Row numbers are sent 0-based ('0', '1', ...), and every row takes the company code, the
        // header slip number and the header posting date. Columns read: 0 account, 2 office, 4
        // ship, 10 currency, 11 rate, 12 input amount, 13 base amount, 14 remark code and 15
        // remark text. Amount cells are stored as formatted Strings by reflesh and setHdData, so
        // they are cast and stripped of commas. Name, voyage and port-date columns are not sent.
        for (int i = 0; i < nomRows; i++) {
            kaicode[i] = kaiCode;
            dddenNo[i] = hdhDenNo;
            gyoNo[i] = String.valueOf(i);
            // 部門
            officeCode[i] = Util.avoidNull(model.getTableDataItem(i, 2));
            // 船
            shipCode[i] = Util.avoidNull(model.getTableDataItem(i, 4));

            acCode[i] = Util.avoidNull(model.getTableDataItem(i, 0));

            // 通貨ｺｰﾄﾞ
            curCode1[i] = Util.avoidNull(model.getTableDataItem(i, 10));
            // 換算レート
            curRate[i] = Util.avoidNull(String.valueOf(convertToBigDecimal((String) model.getTableDataItem(i, 11))));

            // 入力金額
            inKin[i] = Util.avoidNull(String.valueOf(convertToBigDecimal((String) model.getTableDataItem(i, 12))));

            // 円金額
            kin[i] = Util.avoidNull(String.valueOf(convertToBigDecimal((String) model.getTableDataItem(i, 13))));
            // 処理日付
            dealDate[i] = strData;

            // 摘要コード
            gtekCode[i] = Util.avoidNull(model.getTableDataItem(i, 14));
            // 摘要
            gtek[i] = Util.avoidNull(model.getTableDataItem(i, 15));

        }

        // Each column array is packed into one string by StringUtil.toHTMLEscapeString, so the
        // server receives one value per column rather than one per row.
        String hddKaiCode = StringUtil.toHTMLEscapeString(kaicode);
        String hddDenNo = StringUtil.toHTMLEscapeString(dddenNo);
        String hddGyoNo = StringUtil.toHTMLEscapeString(gyoNo);
        // 明細部門ｺｰﾄﾞ
        String hddOfficeCode = StringUtil.toHTMLEscapeString(officeCode);
        // 明細船ｺｰﾄﾞ
        String hddShipCode = StringUtil.toHTMLEscapeString(shipCode);
        // 科目
        String hddAcCode = StringUtil.toHTMLEscapeString(acCode);

        // 通貨ｺｰﾄﾞ
        String hddCurCode = StringUtil.toHTMLEscapeString(curCode1);
        // 換算レート
        String hddCurRate = StringUtil.toHTMLEscapeString(curRate);
        // 入力金額

        String hddInKin = StringUtil.toHTMLEscapeString(inKin);
        // 円金額
        String hddKin = StringUtil.toHTMLEscapeString(kin);
        // 処理日付
        String hddDealDate = StringUtil.toHTMLEscapeString(dealDate);
        // 摘要コード
        String hddGtekCode = StringUtil.toHTMLEscapeString(gtekCode);
        // 摘要
        String hddGtek = StringUtil.toHTMLEscapeString(gtek);

        // One request carries the header (hdh...) and detail (hdd...) values; only the flag
        // differs between insert and update.
        super.addSendValues("flag", isInsert ? "insert" : "update");
        // ＜ヘッダー＞
        super.addSendValues("hdhKaiCode", hdhKaiCode);
        super.addSendValues("hdhDenNo", hdhDenNo);
        super.addSendValues("hdhDepCode", depCode);
        super.addSendValues("hdhEmpCode", usrCode);
        super.addSendValues("hdhTriCode", hdhTriCode);
        super.addSendValues("hdhTkCode", hdhTkCode);
        super.addSendValues("hdhTekCode", hdhTekCode);
        super.addSendValues("hdhTek", hdhTek);
        super.addSendValues("hdhCurCode", hdhCurCode);
        super.addSendValues("hdhCurRate", hdhCurRate);
        super.addSendValues("hdhInKin", hdhInKin);
        super.addSendValues("hdhKin", hdhKin);
        super.addSendValues("hdhDate", hdhDate);
        super.addSendValues("hdhPrgId", PROGRAM_ID);
        super.addSendValues("hdhUsrId", usrCode);

        // ＜明細＞
        super.addSendValues("hddKaiCode", hddKaiCode);
        super.addSendValues("hddDenNo", hddDenNo);
        super.addSendValues("hddGyoNo", hddGyoNo);
        // 明細部門ｺｰﾄﾞ
        super.addSendValues("hddOfficeCode", hddOfficeCode);
        // 明細船ｺｰﾄﾞ
        super.addSendValues("hddShipCode", hddShipCode);
        // 科目
        super.addSendValues("hddAcCode", hddAcCode);
        // 通貨ｺｰﾄﾞ
        super.addSendValues("hddCurCode", hddCurCode);
        // 換算レート
        super.addSendValues("hddCurRate", hddCurRate);

        // 入力金額
        super.addSendValues("hddInKin", hddInKin);
        // 円金額
        super.addSendValues("hddKin", hddKin);
        // 摘要コード
        super.addSendValues("hddGtekCode", hddGtekCode);
        // 摘要
        super.addSendValues("hddGtek", hddGtek);
        // 処理日付
        super.addSendValues("hddDealDate", hddDealDate);

        super.addSendValues("hddPrgId", PROGRAM_ID);

        super.addSendValues("hddUsrId", usrCode);

        // On failure the shared error handler reports and false stops settle(); on success
        // settle() reads DenNo through getResult().
        if (!request(TRAGET_SERVLET)) {
            errorHandler(panel.getParentFrame());
            return false;
        }

        return true;
    }

    /**
     * 受信した情報からヘッダ部を設定します。
     */
    void getHeaderInfo() {

        // Loads the slip in denNo. It sends company and slip number under both the header and the
        // detail keys with flag getHeaderInfo, then passes the reply, split on commas, to
        // setHdData. A failed request reports and leaves the screen as it was; any exception is
        // reported as E00009.
        try {

            super.addSendValues("hdhKaiCode", kaiCode);
            super.addSendValues("hdhDenNo", denNo);
            super.addSendValues("hddKaiCode", kaiCode);
            super.addSendValues("hddDenNo", denNo);
            super.addSendValues("flag", "getHeaderInfo");

            boolean success = request(TRAGET_SERVLET);
            if (!success) {
                errorHandler(panel);
                return;
            }

            Map map = getResult();
            // Element 0 is the header record, element 1 the header currency-edit flag, and
            // elements from 2 onward are detail records; setHdData reads them in that layout.
            String[] strAlls = Util.avoidNull(map.get("key")).split(",");

            setHdData(strAlls);

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }

    }

    /**
     * フォーカス取得時の値を保持
     * 
     * @param bfield フィールド
     */
    void enterFocus(TButtonField bfield) {

        // Remembers the value a field held when it gained focus, storing null as empty.
        focusValue = Util.avoidNull(bfield.getValue());

    }

    /**
     * フォーカス取得時の値を保持
     * 
     * @param bfield フィールド
     */
    void enterFocus(TTextField bfield) {

        // Same as the TButtonField overload, for plain text fields.
        focusValue = Util.avoidNull(bfield.getValue());

    }

    /** ロストフォーカス処理 */
    public boolean lostFocus(TButtonField bfield, String bfieldName) {
        // Checks a code field when it loses focus. An empty code clears its name and the data that
        // depends on it, and passes. Otherwise the code is looked up through
        // REF0000CommonSearchServlet by field name, the first result's name is shown and dependent
        // fields and currency rules are refreshed. No match or a failed request returns false with
        // focus back on the field. After an IOException the method still returns true.
        try {

            String code = bfield.getValue();
            // Posting date as text, empty when no date is set; sent as a lookup condition.
            String keiDate = EMPTY;
            if (!EMPTY.equals(DateUtil.toYMDString(panel.dtAppropriateDate.getValue()))) {
                keiDate = DateUtil.toYMDString(panel.dtAppropriateDate.getValue());
            }

            // For an empty code no lookup is made.
            if (Util.isNullOrEmpty(code)) {
                bfield.setNoticeValue(EMPTY);

                // 部門
                if ("ctrlOffice".equals(bfieldName)) {
                    // Clearing the office also clears the ship and its voyage data, because the
                    // ship lookup is filtered by the office code.
                    panel.ctrlMotherShip.setValue(EMPTY);
                    panel.ctrlMotherShip.setNoticeValue(EMPTY);
                    // Voyage and port purpose are written only while briefly editable and are
                    // locked again at once, so the user cannot type into them; the same pattern is
                    // used wherever they are filled.
                    panel.txtVoy.setEditable(true);
                    panel.txtEnteringPortPurpose.setEditable(true);
                    panel.txtVoy.setValue(EMPTY);
                    panel.txtEnteringPortPurpose.setValue(EMPTY);
                    panel.txtVoy.setEditable(false);
                    panel.txtEnteringPortPurpose.setEditable(false);
                    panel.dtEnteringPortDay.setValue(null);
                    panel.dtDepartureDay.setValue(null);
                }
                // 船
                if ("ctrlMotherShip".equals(bfieldName)) {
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

                // 代理店科目が変わる場合明細通貨を変更
                if ("ctrlAgencyAC".equals(bfieldName)) {
                    // 通貨コードセット
                    panel.ctrlCurrencyDetail.getField().setValue(curCode);
                    // 通貨ｺｰﾄﾞ変更設定
                    panel.numCurrencyRatePnlDetail.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));

                    // Without an agency account there is no account rule to ask about, so the
                    // detail side returns to the base currency at rate 1.000, locked, with base
                    // decimals.
                    panel.numCurrencyRatePnlDetail.setValue(CURRENCYCODERATE);

                    panel.ctrlCurrencyDetail.getButton().setEnabled(false);
                    panel.ctrlCurrencyDetail.getField().setEnabled(true);
                    panel.ctrlCurrencyDetail.getField().setEditable(false);
                    // 換算レート
                    panel.numCurrencyRatePnlDetail.setEditable(false);

                    decKetaMesai = decKeta0;

                    // 通貨ｺｰﾄﾞ変更設定
                    panel.numCurrencyRatePnlDetail.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));

                    panel.numInputFragAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));
                    // 小数点位設定
                    panel.numJapaneseCurrencyTranslatePnlDetail.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));

                    // 入力通貨ﾚｰﾄ
                    if (!EMPTY.equals(panel.numCurrencyRatePnlDetail.getValue())) {
                        // The rate was just set, so this recomputes the detail base amount from
                        // any input amount; setNum(1) also runs the over-amount checks.
                        setNum(1);

                    }
                }

                // 出金科目が変わる場合ヘッド通貨を変更
                if ("ctrlPaymentAccount".equals(bfieldName)) {

                    // 通貨コードセット
                    panel.ctrlCurrencyHeader.getField().setValue(curCode);

                    // Without a payment account the header likewise returns to the base currency
                    // at rate 1.000 with base decimals, and setNum(0) recomputes the header base
                    // amount.
                    decKetaHead = decKeta0;

                    // 通貨ｺｰﾄﾞ変更設定
                    panel.numCurrencyRatePnlHeader.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));

                    panel.numCurrencyRatePnlHeader.setValue(CURRENCYCODERATE);

                    panel.ctrlCurrencyHeader.getButton().setEnabled(false);
                    panel.ctrlCurrencyHeader.getField().setEnabled(true);
                    panel.ctrlCurrencyHeader.getField().setEditable(false);
                    // 換算レート
                    panel.numCurrencyRatePnlHeader.setEditable(false);

                    // 通貨ｺｰﾄﾞ変更設定
                    panel.numCurrencyRatePnlHeader.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));

                    panel.numCashInAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaHead));

                    // 小数点位設定
                    panel.numJapaneseCurrencyTranslatePnlHeader.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));

                    // 入力通貨ﾚｰﾄ
                    if (!EMPTY.equals(panel.numCurrencyRatePnlHeader.getValue())) {
                        setNum(0);
                    }
                }

                // Empty codes always pass.
                return true;
            }

            // Each condition list keeps the same order and length as the
            // searchDialog(TButtonField, String) conditions sent with the same daoName.
            List<String> lstCondition = new ArrayList<String>();
            // 船会社
            if ("ctrlShipCompany".equals(bfieldName)) {

                lstCondition.add(kaiCode);
                lstCondition.add(code);
                lstCondition.add(EMPTY);
                lstCondition.add(EMPTY);
                lstCondition.add("1");
                lstCondition.add(EMPTY);
                lstCondition.add(keiDate);

                addSendList(lstCondition);
                addSendValues("daoName", "CommonSearchDao_getNameByShipMother");

            } else if ("ctrlPaymentAccount".equals(bfieldName)) {
                // 出金科目
                lstCondition.add(kaiCode);
                lstCondition.add(code);
                lstCondition.add(EMPTY);
                lstCondition.add(EMPTY);
                lstCondition.add(keiDate);
                // getWord turns word codes into display text; these two words are sent here, in
                // the payment-account dialog and in the PDF request.
                lstCondition.add(getWord("C00463"));
                lstCondition.add(getWord("C00397"));

                addSendList(lstCondition);
                addSendValues("daoName", "CommonSearchDao_getNameByReceivingAccount");

            } else if ("ctrlAgencyAC".equals(bfieldName)) {
                // 代理店科目
                lstCondition.add(kaiCode);
                lstCondition.add(code);
                lstCondition.add(EMPTY);
                lstCondition.add(EMPTY);
                lstCondition.add("2");
                lstCondition.add(keiDate);

                addSendList(lstCondition);
                addSendValues("daoName", "CommonSearchDao_getNameByAgencyCode");
            } else if ("ctrlOffice".equals(bfieldName)) {
                // 部門
                lstCondition.add(kaiCode);
                // Office lookups are limited by the user code as well as the company.
                lstCondition.add(usrCode);
                lstCondition.add(code);
                lstCondition.add(EMPTY);
                lstCondition.add(EMPTY);

                addSendList(lstCondition);
                addSendValues("daoName", "CommonSearchDao_getNameByOfficeMlti");
            } else if ("ctrlMotherShip".equals(bfieldName)) {
                // 航海情報マスタ
                lstCondition.add(kaiCode);
                lstCondition.add(code);
                lstCondition.add(EMPTY);
                lstCondition.add(EMPTY);
                // 部門コード
                lstCondition.add(Util.avoidNull(panel.ctrlOffice.getValue()));
                // The ship lookup carries the office currently entered as its last condition, so
                // ship codes are checked within that office.
                addSendList(lstCondition);
                addSendValues("daoName", "MotherShipInfoDao_getNameByMotherShipInfo");
            }

            // Marks this request as a lost-focus lookup for the search servlet.
            addSendValues("lostFocus", "1");

            // A failed request clears the name, reports, calls clearOldText and keeps focus on the
            // field, returning false.
            boolean success = request(SEARCH_SERVLET);
            if (!success) {
                bfield.setNoticeValue(EMPTY);
                errorHandler(panel);
                bfield.clearOldText();
                bfield.requestTextFocus();
                return false;
            }

            // Only the first record is used; its element 1 is the name shown next to the code.
            List<List<String>> list = getResultList();
            if (list.size() > 0) {
                bfield.setNoticeValue(list.get(0).get(1));

                // 船名取得後、航海情報マスタの航海番号、寄港地目的、寄港日、出港日を設定
                // 船
                if ("ctrlMotherShip".equals(bfieldName)) {

                    // For ships the first record also carries voyage number (3), port purpose (4),
                    // entering-port date (5) and departure date (6). A date that is empty or fails
                    // DateUtil.toYMDDate leaves the date field empty.
                    List<String> record = list.get(0);
                    panel.txtVoy.setEditable(true);
                    panel.txtEnteringPortPurpose.setEditable(true);
                    panel.txtVoy.setValue(record.get(3)); // 航海番号
                    panel.txtEnteringPortPurpose.setValue(record.get(4)); // 寄港地目的
                    panel.txtVoy.setEditable(false);
                    panel.txtEnteringPortPurpose.setEditable(false);
                    if (!EMPTY.equals(Util.avoidNull(record.get(5)))) { // 寄港日
                        try {
                            panel.dtEnteringPortDay.setValue(DateUtil.toYMDDate(record.get(5)));
                        } catch (ParseException e) {
                            panel.dtEnteringPortDay.setValue(null); // 寄港日
                        }

                    } else {
                        panel.dtEnteringPortDay.setValue(null);
                    }

                    if (!EMPTY.equals(Util.avoidNull(record.get(6)))) { // 出港日
                        try {
                            panel.dtDepartureDay.setValue(DateUtil.toYMDDate(record.get(6)));
                        } catch (ParseException e) {
                            panel.dtDepartureDay.setValue(null); // 出港日
                        }
                    } else {
                        panel.dtDepartureDay.setValue(null);
                    }

                }

                // 部門
                if ("ctrlOffice".equals(bfieldName)) {
                    // A newly found office invalidates the ship chosen under the old office, so
                    // the ship and voyage data are cleared.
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
                // 明細科目
                if ("ctrlAgencyAC".equals(bfieldName) && !EMPTY.equals(Util.avoidNull(panel.ctrlAgencyAC.getValue()))) {

                    // Agency account found: curCtr("0") fetches whether it may use a foreign
                    // currency and its decimals, then setNum(1) recomputes the detail base amount
                    // with them.
                    curCtr("0");
                    // 換算レート
                    setNum(1);
                }

                // 出金科目が変わる場合ヘッド通貨を変更
                if ("ctrlPaymentAccount".equals(bfieldName)
                    && !EMPTY.equals(Util.avoidNull(panel.ctrlPaymentAccount.getValue()))) {
                    // Payment account found: curCtr("1") sets the header currency rule, then
                    // setNum(0) recomputes the header base amount.
                    curCtr("1");
                    // 入力通貨ﾚｰﾄ
                    setNum(0);

                }

                // Once an office is present the ship field is opened for input; this method only
                // ever enables it.
                if (!EMPTY.equals(panel.ctrlOffice.getValue())) { // 部门
                    panel.ctrlMotherShip.setEnabled(true);
                    panel.ctrlMotherShip.setEditable(true);
                    panel.ctrlMotherShip.getField().setEnabled(true);
                    panel.ctrlMotherShip.getField().setEditable(true);
                }
                return true;
            } else {
                // No record matched: the same resets as for an empty code are made, then W00081 is
                // shown with the code and false is returned with focus on the field.
                bfield.setNoticeValue(EMPTY);

                // 部門
                if ("ctrlOffice".equals(bfieldName)) {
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

                // 船
                if ("ctrlMotherShip".equals(bfieldName)) {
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

                // 代理店科目が変わる場合明細通貨を変更
                if ("ctrlAgencyAC".equals(bfieldName)) {
                    // 通貨コードセット
                    panel.ctrlCurrencyDetail.getField().setValue(curCode);
                    // 通貨ｺｰﾄﾞ変更設定
                    panel.numCurrencyRatePnlDetail.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
                    panel.numCurrencyRatePnlDetail.setValue(CURRENCYCODERATE);
                    panel.ctrlCurrencyDetail.getButton().setEnabled(false);
                    panel.ctrlCurrencyDetail.getField().setEnabled(true);
                    panel.ctrlCurrencyDetail.getField().setEditable(false);
                    // 換算レート
                    panel.numCurrencyRatePnlDetail.setEditable(false);
                    decKetaMesai = decKeta0;
                    // 通貨ｺｰﾄﾞ変更設定
                    panel.numCurrencyRatePnlDetail.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));

                    panel.numInputFragAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));
                    // 小数点位設定
                    panel.numJapaneseCurrencyTranslatePnlDetail.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));

                    // 入力通貨ﾚｰﾄ
                    if (!EMPTY.equals(panel.numCurrencyRatePnlDetail.getValue())) {
                        setNum(1);

                    }
                }

                // 出金科目が変わる場合ヘッド通貨を変更
                if ("ctrlPaymentAccount".equals(bfieldName)) {

                    // 通貨コードセット
                    panel.ctrlCurrencyHeader.getField().setValue(curCode);

                    decKetaHead = decKeta0;

                    // 通貨ｺｰﾄﾞ変更設定
                    panel.numCurrencyRatePnlHeader.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));

                    panel.numCurrencyRatePnlHeader.setValue(CURRENCYCODERATE);

                    panel.ctrlCurrencyHeader.getButton().setEnabled(false);
                    panel.ctrlCurrencyHeader.getField().setEnabled(true);
                    panel.ctrlCurrencyHeader.getField().setEditable(false);
                    // 換算レート
                    panel.numCurrencyRatePnlHeader.setEditable(false);

                    // 通貨ｺｰﾄﾞ変更設定
                    panel.numCurrencyRatePnlHeader.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));

                    panel.numCashInAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaHead));

                    // 小数点位設定
                    panel.numJapaneseCurrencyTranslatePnlHeader.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));

                    // 入力通貨ﾚｰﾄ
                    if (!EMPTY.equals(panel.numCurrencyRatePnlHeader.getValue())) {
                        setNum(0);
                    }
                }

                // 該当データなし
                super.showMessage(panel, "W00081", new Object[] { code });
                bfield.clearOldText();
                bfield.requestTextFocus();
                return false;
            }
        } catch (IOException e) {
            // An IOException is reported as E00009 and the method falls through to return true.
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
        return true;
    }

    /**
     * 検索ボタン押下
     * 
     * @param bfield
     * @param buttonName
     */
    void searchDialog(TButtonField bfield, String buttonName) {

        // Opens a REF0000DisplayDialogCtrl list for a code field. Each button name picks a title
        // word, daoName, column-header words, conditions that include the typed code, and a
        // setFlags array with one entry per condition. When the user settles, info[0] and info[1]
        // become code and name and the same dependent updates as in lostFocus are applied. Focus
        // returns to the field either way.
        try {
            String titleName = EMPTY;
            String daoName = EMPTY;
            String[] colNames = null;
            String[] conditions = null;
            boolean[] setFlags = null;

            String code = bfield.getValue();
            String keiDate = EMPTY;
            if (!EMPTY.equals(DateUtil.toYMDString(panel.dtAppropriateDate.getValue()))) {
                keiDate = DateUtil.toYMDString(panel.dtAppropriateDate.getValue());
            }

            // 船会社
            if ("shipCompany".equals(buttonName)) {
                titleName = "C01722";
                daoName = "CommonSearchDao_getNameByShipMother";
                colNames = new String[] { "C00786", "C00787", "C00836" };
                // The same seven conditions as the ctrlShipCompany lookup in lostFocus, with kind
                // "1".
                conditions = new String[] { kaiCode, code, EMPTY, EMPTY, "1", EMPTY, keiDate };

                setFlags = new boolean[] { true, true, true, true, false, false, false };

            } else if ("paymentAccount".equals(buttonName)) {
                // 出金科目
                titleName = "C01723";
                daoName = "CommonSearchDao_getNameByReceivingAccount";
                String str1 = getWord("C01326");
                String str2 = getWord("C00794");
                String str = str1 + str2;
                colNames = new String[] { "C00647", "C01740", str };
                conditions =
                        new String[] { kaiCode, code, EMPTY, EMPTY, keiDate, getWord("C00463"), getWord("C00397") };

                setFlags = new boolean[] { true, true, true, true, false, false, false };

            } else if ("agencyAC".equals(buttonName)) {
                // 代理店科目
                titleName = "C01726";
                daoName = "CommonSearchDao_getNameByAgencyCode";
                colNames = new String[] { "C00592", "C00594", "C00595" };
                conditions = new String[] { kaiCode, code, EMPTY, EMPTY, "2", keiDate };

                setFlags = new boolean[] { true, true, true, true, false, false };
            } else if ("office".equals(buttonName)) {
                // 部門
                titleName = "C01716";
                daoName = "CommonSearchDao_getNameByOfficeMlti";
                colNames = new String[] { "C00580", "C00210", "C00582" };

                conditions = new String[] { kaiCode, usrCode, code, EMPTY, EMPTY };

                setFlags = new boolean[] { true, false, true, true, true };
            } else if ("motherShip".equals(buttonName)) {
                // 船
                titleName = "C01717";
                daoName = "MotherShipInfoDao_getNameByMotherShipInfo";
                String str1 = getWord("C01702");
                String str2 = getWord("C00420");
                String str3 = getWord("C00421");
                String str4 = getWord("C00265");
                String str5 = getWord("C01339");
                // The third column header joins four translated words with the C01339 word between
                // each pair.
                String str = str1 + str5 + str2 + str5 + str3 + str5 + str4;
                colNames = new String[] { "C00662", "C00325", str };
                // 部門コード
                conditions = new String[] { kaiCode, code, EMPTY, EMPTY, Util.avoidNull(panel.ctrlOffice.getValue()) };

                setFlags = new boolean[] { true, true, true, true, false };
            }

            // 指定された情報を基にDialogを作成
            REF0000DisplayDialogCtrl dialog =
                    new REF0000DisplayDialogCtrl(panel.getParentFrame(),
                                                 titleName,
                                                 daoName,
                                                 colNames,
                                                 conditions,
                                                 setFlags);
            // isSettle() and getNameInfo() are read right after show() returns.
            dialog.show();

            // get data that be selected
            if (dialog.isSettle()) {
                // info[0] is the code and info[1] the name; for ships info[3] to info[6] carry
                // voyage, port purpose, entering-port date and departure date.
                String[] info = dialog.getNameInfo();
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);

                // 航海情報マスタより「航海番号」「寄港地目的」「寄港日」「出港日」欄に値反映
                if ("motherShip".equals(buttonName)) {
                    panel.txtVoy.setEditable(true);
                    panel.txtEnteringPortPurpose.setEditable(true);
                    panel.txtVoy.setValue(info[3]);
                    panel.txtEnteringPortPurpose.setValue(info[4]);

                    if (!EMPTY.equals(Util.avoidNull(info[5]))) {
                        try {
                            panel.dtEnteringPortDay.setValue(DateUtil.toYMDDate(info[5]));
                        } catch (ParseException e) {
                            panel.dtEnteringPortDay.setValue(null);

                        }
                    } else {
                        panel.dtEnteringPortDay.setValue(null);
                    }

                    if (!EMPTY.equals(Util.avoidNull(info[6]))) {
                        try {
                            panel.dtDepartureDay.setValue(DateUtil.toYMDDate(info[6]));
                        } catch (ParseException e) {
                            panel.dtDepartureDay.setValue(null);
                        }
                    } else {
                        panel.dtDepartureDay.setValue(null);
                    }
                    // Voyage and purpose are locked again after being filled.
                    panel.txtVoy.setEditable(false);
                    panel.txtEnteringPortPurpose.setEditable(false);
                }

                // 部門
                if ("office".equals(buttonName)) {
                    // Choosing an office clears the ship and voyage data picked under the previous
                    // office.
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
                // Ship input is opened whenever an office is present, whichever button was used.
                if (!Util.isNullOrEmpty(panel.ctrlOffice.getValue())) { // 部门
                    panel.ctrlMotherShip.setEnabled(true);
                    panel.ctrlMotherShip.setEditable(true);
                    panel.ctrlMotherShip.getField().setEnabled(true);
                    panel.ctrlMotherShip.getField().setEditable(true);
                }

                // 明細科目
                if ("agencyAC".equals(buttonName) && !EMPTY.equals(Util.avoidNull(panel.ctrlAgencyAC.getValue()))) {

                    // As in lostFocus, the agency account's currency rule is fetched before the
                    // detail base amount is recomputed.
                    curCtr("0");
                    // 換算レート
                    setNum(1);
                }

                // 出金科目が変わる場合ヘッド通貨を変更
                if ("paymentAccount".equals(buttonName)
                    && !EMPTY.equals(Util.avoidNull(panel.ctrlPaymentAccount.getValue()))) {

                    // The payment account's currency rule is applied to the header, then the
                    // header base amount is recomputed.
                    curCtr("1");
                    // 入力通貨ﾚｰﾄ
                    setNum(0);
                }
            }

            bfield.requestTextFocus();
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**ロストフォーカス処理 (ctrlOutLine、ctrlRemarks、ctrlCurrencyHeader、ctrlCurrencyDetail)*/
    public boolean lostFocus(TTextField ttfield, String bfieldName) {

        // Checks text code fields: header summary (ctrlOutLine), detail remark (ctrlRemarks) and
        // header or detail currency. Summaries put the found name into the notice. Currencies take
        // code, decimal places (record 3) and rate (record 4), then recompute the base amount and
        // rate editability through setNum and curCheck. No match shows W00081 and returns false.
        try {

            String code = ttfield.getValue();

            String keiDate = EMPTY;

            /** 会社情報 */
            TCompanyInfo cinfo = TClientLoginInfo.getInstance().getCompanyInfo();

            if (!EMPTY.equals(DateUtil.toYMDString(panel.dtAppropriateDate.getValue()))) {
                keiDate = DateUtil.toYMDString(panel.dtAppropriateDate.getValue());
            }

            // Empty currency: rate and base amount are cleared and locked. Empty summaries pass
            // unchanged.
            if (Util.isNullOrEmpty(code)) {
                // 換算レート
                if ("ctrlCurrencyHeader".equals(bfieldName)) {
                    panel.numJapaneseCurrencyTranslatePnlHeader.setValue(EMPTY);
                    panel.numCurrencyRatePnlHeader.setValue(EMPTY);
                    panel.numCurrencyRatePnlHeader.setEditable(false);
                    panel.numJapaneseCurrencyTranslatePnlHeader.setEditable(false);
                } else if ("ctrlCurrencyDetail".equals(bfieldName)) {
                    panel.numCurrencyRatePnlDetail.setValue(EMPTY);
                    panel.numJapaneseCurrencyTranslatePnlDetail.setValue(EMPTY);
                    panel.numCurrencyRatePnlDetail.setEditable(false);
                    panel.numJapaneseCurrencyTranslatePnlDetail.setEditable(false);
                }

                ttfield.requestFocus();

                return true;
            }

            List<String> lstCondition = new ArrayList<String>();
            // ヘッダ摘要
            if ("ctrlOutLine".equals(bfieldName)) {
                // The previous summary text is cleared before the lookup, so it is empty unless
                // the lookup finds a name.
                panel.ctrlOutLine.getNotice().setValue(EMPTY);
                lstCondition.add(kaiCode);
                lstCondition.add(code);
                lstCondition.add(EMPTY);
                lstCondition.add(EMPTY);
                // Kind "0" here against "1" for ctrlRemarks is the only difference between the two
                // summary lookups.
                lstCondition.add("0");
                lstCondition.add("11");
                lstCondition.add(keiDate);
                // 摘要
                addSendList(lstCondition);
                addSendValues("daoName", "CommonSearchDao_getNameByOutLine");

            }

            // ヘッダ通貨
            if ("ctrlCurrencyHeader".equals(bfieldName)) {

                // sysdate
                String sysdate = DateUtil.toYMDString(Util.getCurrentDate());

                lstCondition.add(kaiCode);
                lstCondition.add(code);
                lstCondition.add(EMPTY);
                lstCondition.add(EMPTY);
                // Both today's date and the posting date are sent; for a foreign currency the rate
                // is taken from record 4 of the reply.
                lstCondition.add(sysdate);
                lstCondition.add(keiDate);

                addSendList(lstCondition);
                addSendValues("daoName", "CUR_RATE_MSTDao_getNameByCurrency");

            } else if ("ctrlRemarks".equals(bfieldName)) {
                // 明細摘要
                panel.ctrlRemarks.getNotice().setValue(EMPTY);
                lstCondition.add(kaiCode);
                lstCondition.add(code);
                lstCondition.add(EMPTY);
                lstCondition.add(EMPTY);
                lstCondition.add("1");
                lstCondition.add("11");
                lstCondition.add(keiDate);
                // 摘要
                addSendList(lstCondition);
                addSendValues("daoName", "CommonSearchDao_getNameByOutLine");

            }

            // 明細通貨
            if ("ctrlCurrencyDetail".equals(bfieldName)) {

                // sysdate
                String sysdate = DateUtil.toYMDString(Util.getCurrentDate());

                lstCondition.add(kaiCode);
                lstCondition.add(code);
                lstCondition.add(EMPTY);
                lstCondition.add(EMPTY);
                lstCondition.add(sysdate);
                lstCondition.add(keiDate);

                addSendList(lstCondition);
                addSendValues("daoName", "CUR_RATE_MSTDao_getNameByCurrency");
            }

            addSendValues("lostFocus", "1");

            // A failed request reports, refocuses and returns false without clearing anything.
            boolean success = request(SEARCH_SERVLET);
            if (!success) {
                errorHandler(panel);
                ttfield.requestFocus();
                return false;
            }

            List<List<String>> list = getResultList();
            if (list.size() > 0) {

                // parameter
                List<String> record = list.get(0);

                // ヘッダ摘要
                if ("ctrlOutLine".equals(bfieldName)) {
                    panel.ctrlOutLine.getNotice().setValue(record.get(1));
                } else if ("ctrlRemarks".equals(bfieldName)) {
                    panel.ctrlRemarks.getNotice().setValue(record.get(1));
                } else if ("ctrlCurrencyHeader".equals(bfieldName)) {
                    // 外貨変更

                    panel.ctrlCurrencyHeader.getField().setValue(record.get(0));
                    // Empty decimal places in the currency record mean 0.
                    if (!EMPTY.equals(Util.avoidNull(record.get(3)))) {
                        decKetaHead = Integer.parseInt(record.get(3));
                    } else {
                        decKetaHead = 0;
                    }
                    // 換算レート
                    panel.numCurrencyRatePnlHeader.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
                    // 外貨
                    panel.numCashInAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaHead));

                    // 小数点位設定
                    panel.numJapaneseCurrencyTranslatePnlHeader.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));

                    // 基準通貨の場合はレート1

                    if (code.equals(Util.avoidNull(cinfo.getBaseCurrencyCode()))) {
                        // The company's base currency from the login info decides this: for it the
                        // rate is fixed at 1.000 whatever the record holds. curCheck and setNum
                        // compare with curCode instead.
                        panel.numCurrencyRatePnlHeader.setValue(CURRENCYCODERATE);
                    } else {
                        panel.numCurrencyRatePnlHeader.setValue(record.get(4));
                    }

                    /*****************************************************
                     * 計算処理
                     * *******************************************************
                     */

                    setNum(0);

                } else if ("ctrlCurrencyDetail".equals(bfieldName)) {
                    // The detail side mirrors the header but recomputes the base amount only when
                    // a rate is present.
                    panel.ctrlCurrencyDetail.getField().setValue(record.get(0));
                    if (!EMPTY.equals(Util.avoidNull(record.get(3)))) {
                        decKetaMesai = Integer.parseInt(record.get(3));
                    } else {
                        decKetaMesai = 0;
                    }

                    // 換算レート
                    panel.numCurrencyRatePnlDetail.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
                    // 外貨
                    panel.numInputFragAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));
                    // 小数点位設定
                    panel.numJapaneseCurrencyTranslatePnlDetail.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));

                    // 基準通貨の場合はレート1

                    if (code.equals(Util.avoidNull(cinfo.getBaseCurrencyCode()))) {
                        panel.numCurrencyRatePnlDetail.setValue(CURRENCYCODERATE);
                    } else {
                        panel.numCurrencyRatePnlDetail.setValue(record.get(4));

                    }

                    /*****************************************************
                     * 計算処理
                     * *******************************************************
                     */

                    // 変動計算
                    if (!EMPTY.equals(panel.numCurrencyRatePnlDetail.getValue())) {
                        setNum(1);
                    }
                }

                // 通貨情報処理
                if ("ctrlCurrencyHeader".equals(bfieldName)) {
                    // curCheck then sets rate and base-amount editability for the chosen currency
                    // and reformats the values.
                    curCheck(0);
                    return true;
                } else if ("ctrlCurrencyDetail".equals(bfieldName)) {
                    curCheck(1);
                }
                return true;

            } else {

                // ヘッダ摘要
                if ("ctrlOutLine".equals(bfieldName)) {
                    // No match: the summary name is emptied, or the currency's rate and base
                    // amount are cleared and locked, before W00081 is shown.
                    panel.ctrlOutLine.getNotice().setValue(EMPTY);
                } else if ("ctrlRemarks".equals(bfieldName)) {
                    panel.ctrlRemarks.getNotice().setValue(EMPTY);
                } else if ("ctrlCurrencyHeader".equals(bfieldName)) {
                    panel.numCurrencyRatePnlHeader.setValue(EMPTY);
                    panel.numJapaneseCurrencyTranslatePnlHeader.setValue(EMPTY);
                    panel.numCurrencyRatePnlHeader.setEditable(false);
                    panel.numJapaneseCurrencyTranslatePnlHeader.setEditable(false);
                } else if ("ctrlCurrencyDetail".equals(bfieldName)) {
                    panel.numCurrencyRatePnlDetail.setValue(EMPTY);
                    panel.numJapaneseCurrencyTranslatePnlDetail.setValue(EMPTY);
                    panel.numCurrencyRatePnlDetail.setEditable(false);
                    panel.numJapaneseCurrencyTranslatePnlDetail.setEditable(false);
                }

                // 該当データなし
                super.showMessage(panel, "W00081", new Object[] { code });
                ttfield.clearOldText();
                ttfield.requestFocus();
                return false;
            }

        } catch (IOException e) {
            // An IOException is reported as E00009 and the method falls through to return true.
            errorHandler(panel.getParentFrame(), e, "E00009");
        }

        return true;
    }

    /**
     * 指定小数点桁数で金額をフォーマットする
     * 
     * @param intDecKeta 小数点桁数
     * @param kinGaku 金額
     * @return フォーマット後の金額
     */
    private String formatKin(int intDecKeta, String kinGaku) {

        // Formats an amount with the given decimal places through DecimalFormat and the pattern
        // from NumberFormatUtil.makeNumberFormat. Commas are stripped before parsing; null or
        // empty input formats zero, and other non-numeric text throws NumberFormatException.
        String strFormat = NumberFormatUtil.makeNumberFormat(intDecKeta);
        DecimalFormat formatter = new DecimalFormat(strFormat);

        if (!Util.isNullOrEmpty(kinGaku)) {
            return formatter.format(convertToBigDecimal(kinGaku));

        }
        return formatter.format(new BigDecimal(0));

    }

    /**
     * 金額フィールドのロストフォーカス処理
     */
    protected void lostAmountTotalFocus(TLabelNumericField tfield) {
        // Reformats a total field with base-currency decimals, turning an empty value into a
        // formatted zero.
        tfield.setValue(formatKin(decKeta0, tfield.getValue()));
    }

    /** ロストフォーカス */
    public boolean lostFocus(String bfieldName) {

        // 明細部
        if ("numInputFragAmount".equals(bfieldName)) {

            // Amount or rate fields recompute their side's base amount when that side has a rate;
            // with an empty rate the base amount is just cleared. The result of setNum (false on
            // over-amount) is returned; unknown names and the no-rate cases return true.
            if (!EMPTY.equals(panel.numCurrencyRatePnlDetail.getValue())) {
                return setNum(1);
            }

            panel.numJapaneseCurrencyTranslatePnlDetail.setValue(EMPTY);
        } else if ("numCashInAmount".equals(bfieldName)) {
            // ヘッド部
            if (!EMPTY.equals(panel.numCurrencyRatePnlHeader.getValue())) {
                return setNum(0);
            }
            panel.numJapaneseCurrencyTranslatePnlHeader.setValue(EMPTY);
        }

        else if ("numCurrencyRatePnlHeader".equals(bfieldName)) {
            if (!EMPTY.equals(panel.numCurrencyRatePnlHeader.getValue())) {
                return setNum(0);
            }
            panel.numJapaneseCurrencyTranslatePnlHeader.setValue(EMPTY);
        } else if ("numCurrencyRatePnlDetail".equals(bfieldName)) {
            if (!EMPTY.equals(panel.numCurrencyRatePnlDetail.getValue())) {
                return setNum(1);
            }
            panel.numJapaneseCurrencyTranslatePnlDetail.setValue(EMPTY);
        }

        return true;
    }

    /**
     * 金額計算処理
     * 
     * @param iFlg 0:ヘッダ部、１：明細部
     * @return true:計算OK、false:計算NOK
     */
    boolean setNum(int iFlg) {

        // Recomputes a base amount: iFlg 0 uses the header amount, rate and currency, any other
        // value the detail ones. A currency equal to curCode copies the amount; another currency
        // asks convertToBaseCurrency on the server. An empty amount clears the base amount.
        // Afterwards both header and detail base amounts are checked with Util.isOverAmount,
        // header first.
        if (iFlg == 0) {
            // 金額計算
            if (!EMPTY.equals(panel.numCashInAmount.getValue())) {
                panel.numCashInAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaHead));

                // The value is set back after the format change, so it is shown again under
                // decKetaHead.
                panel.numCashInAmount.setValue(panel.numCashInAmount.getValue());

                // For a base-currency header the base amount is the input amount itself; for
                // example 1,500 stays 1,500.
                if (curCode.equals(panel.ctrlCurrencyHeader.getField().getValue())) {

                    panel.numJapaneseCurrencyTranslatePnlHeader.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));

                    panel.numJapaneseCurrencyTranslatePnlHeader.setValue(panel.numCashInAmount.getValue());
                } else {

                    panel.numJapaneseCurrencyTranslatePnlHeader.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));

                    // For a foreign header currency the base amount is the server's conversion of
                    // amount and rate; a zero amount or zero rate gives 0 without a request.
                    panel.numJapaneseCurrencyTranslatePnlHeader.setValue(convertToBaseCurrency(panel.numCashInAmount.getValue(),
                                                                                               panel.numCurrencyRatePnlHeader.getValue(),
                                                                                               String.valueOf(panel.ctrlCurrencyHeader.getField()
                                                                                                       .getValue())));
                }

            } else {
                panel.numJapaneseCurrencyTranslatePnlHeader.setValue(EMPTY);
            }

        } else {

            // 金額計算
            if (!EMPTY.equals(panel.numInputFragAmount.getValue())) {
                panel.numInputFragAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));

                panel.numInputFragAmount.setValue(panel.numInputFragAmount.getValue());

                if (curCode.equals(panel.ctrlCurrencyDetail.getField().getValue())) {

                    panel.numJapaneseCurrencyTranslatePnlDetail.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));

                    panel.numJapaneseCurrencyTranslatePnlDetail.setValue(panel.numInputFragAmount.getValue());

                } else {

                    panel.numJapaneseCurrencyTranslatePnlDetail.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));

                    panel.numJapaneseCurrencyTranslatePnlDetail.setValue(convertToBaseCurrency(panel.numInputFragAmount.getValue(),
                                                                                               panel.numCurrencyRatePnlDetail.getValue(),
                                                                                               String.valueOf(panel.ctrlCurrencyDetail.getField()
                                                                                                       .getValue())));
                }

            } else {
                panel.numJapaneseCurrencyTranslatePnlDetail.setValue(EMPTY);
            }
        }

        // 金額桁数超過チェック
        if (Util.isOverAmount(panel.numJapaneseCurrencyTranslatePnlHeader.getValue())) {
            // コントロールにW00211を表示する
            showMessage(panel, "W00211", (Object) null);

            // Over-amount: W00211 is shown, the header input and base amounts are emptied and
            // focus goes to the input amount; false is returned to the caller.
            panel.numCashInAmount.setValue(EMPTY);
            panel.numJapaneseCurrencyTranslatePnlHeader.setValue(EMPTY);
            // セット
            panel.numCashInAmount.requestFocus();
            return false;
        }

        // The detail check also runs after a header recompute, so an over-limit detail base amount
        // is cleared here as well.
        if (Util.isOverAmount(panel.numJapaneseCurrencyTranslatePnlDetail.getValue())) {
            // コントロールにW00211を表示する
            showMessage(panel, "W00211", (Object) null);

            panel.numInputFragAmount.setValue(EMPTY);
            panel.numJapaneseCurrencyTranslatePnlDetail.setValue(EMPTY);
            // セット
            panel.numInputFragAmount.requestFocus();
            return false;
        }

        return true;

    }

    /**
     * 摘要等検索ボタンが押された場合
     * 
     * @param buttonName
     */
    void searchDialog(String buttonName) {

        // Opens the list dialog for header or detail currency and summary fields, whose codes sit
        // in compound controls reached with getField(). Currencies are searched with today's date
        // and the posting date. A chosen currency sets code (info[0]), rate (info[4]) and decimals
        // (info[3]), recomputes the base amount and runs curCheck. Focus goes back to the field
        // whether or not the dialog was settled.
        try {
            String titleName = EMPTY;
            String daoName = EMPTY;

            String[] colNames = null;
            String[] conditions = null;
            boolean[] setFlags = null;
            String keiDate = EMPTY;
            if (!EMPTY.equals(DateUtil.toYMDString(panel.dtAppropriateDate.getValue()))) {
                keiDate = DateUtil.toYMDString(panel.dtAppropriateDate.getValue());
            }
            if ("CurrencyHeader".equals(buttonName)) {
                // 通貨
                String code = panel.ctrlCurrencyHeader.getField().getValue();
                // sysdate
                String sysdate = DateUtil.toYMDString(Util.getCurrentDate());

                titleName = "C01724";
                daoName = "CUR_RATE_MSTDao_getNameByCurrency";

                colNames = new String[] { "C00665", "C00881", "C00882" };

                // The same six conditions as the currency lookup in lostFocus.
                conditions = new String[] { kaiCode, code, EMPTY, EMPTY, sysdate, keiDate };

                setFlags = new boolean[] { true, true, true, true, false, false };

            } else if ("OutLine".equals(buttonName)) {
                // ヘッダ摘要
                String code = panel.ctrlOutLine.getField().getValue();

                titleName = "C01725";
                daoName = "CommonSearchDao_getNameByOutLine";
                colNames = new String[] { "C00564", "C01741", "C00566" };
                // Kind "0" for header summaries; the remarks dialog sends "1" in the same
                // position.
                conditions = new String[] { kaiCode, code, EMPTY, EMPTY, "0", "11", keiDate }; // 摘要

                setFlags = new boolean[] { true, true, true, true, false, false, false };

            } else if ("Remarks".equals(buttonName)) {
                // 明細摘要
                String code = panel.ctrlRemarks.getField().getValue();

                titleName = "C01727";
                daoName = "CommonSearchDao_getNameByOutLine";
                colNames = new String[] { "C01602", "C01791", "C01792" };
                conditions = new String[] { kaiCode, code, EMPTY, EMPTY, "1", "11", keiDate }; // 摘要

                setFlags = new boolean[] { true, true, true, true, false, false, false };

            } else if ("CurrencyDetail".equals(buttonName)) {
                // 通貨
                String code = panel.ctrlCurrencyDetail.getField().getValue();
                // sysdate
                String sysdate = DateUtil.toYMDString(Util.getCurrentDate());

                titleName = "C01724";
                daoName = "CUR_RATE_MSTDao_getNameByCurrency";

                colNames = new String[] { "C00665", "C00881", "C00882" };

                conditions = new String[] { kaiCode, code, EMPTY, EMPTY, sysdate, keiDate };

                setFlags = new boolean[] { true, true, true, true, false, false };
            }

            // 指定された情報を基にDialogを作成
            REF0000DisplayDialogCtrl dialog =
                    new REF0000DisplayDialogCtrl(panel.getParentFrame(),
                                                 titleName,
                                                 daoName,
                                                 colNames,
                                                 conditions,
                                                 setFlags);
            dialog.show();

            // get data that be selected
            if (dialog.isSettle()) {
                String[] info = dialog.getNameInfo();

                // ヘッダ摘要
                if ("OutLine".equals(buttonName)) {
                    panel.ctrlOutLine.getField().setValue(info[0]);
                    panel.ctrlOutLine.getNotice().setValue(info[1]);
                } else if ("Remarks".equals(buttonName)) {
                    panel.ctrlRemarks.getField().setValue(info[0]);
                    panel.ctrlRemarks.getNotice().setValue(info[1]);
                } else if ("CurrencyHeader".equals(buttonName)) {
                    panel.ctrlCurrencyHeader.getField().setValue(info[0]);
                    // The rate comes from info[4] and the decimal places from info[3]; empty
                    // decimal places mean 0.
                    panel.numCurrencyRatePnlHeader.setValue(info[4]);
                    // 小数点桁数
                    if (!EMPTY.equals(Util.avoidNull(info[3]))) {
                        decKetaHead = Integer.parseInt(info[3]);
                    } else {
                        decKetaHead = 0;
                    }

                    // setNum(0) runs only with a rate and after decKetaHead is updated, so the
                    // amount is reformatted with the new currency's decimals.
                    if (!EMPTY.equals(panel.numCurrencyRatePnlHeader.getValue())) {
                        setNum(0);
                    }

                    panel.ctrlCurrencyHeader.getField().requestFocus();
                } else if ("CurrencyDetail".equals(buttonName)) {

                    panel.ctrlCurrencyDetail.getField().setValue(info[0]);
                    panel.numCurrencyRatePnlDetail.setValue(info[4]);

                    // 小数点桁数
                    if (!EMPTY.equals(Util.avoidNull(info[3]))) {
                        decKetaMesai = Integer.parseInt(info[3]);
                    } else {
                        decKetaMesai = 0;
                    }

                    if (!EMPTY.equals(panel.numCurrencyRatePnlDetail.getValue())) {
                        setNum(1);
                    }
                }

                // 通貨変更時、換算レートパネル編集可否制御
                if ("CurrencyHeader".equals(buttonName)) {

                    // curCheck sets rate editability for the currency just chosen.
                    curCheck(0);
                } else if ("CurrencyDetail".equals(buttonName)) {
                    curCheck(1);
                }
            }

            if ("OutLine".equals(buttonName)) {
                panel.ctrlOutLine.requestTextFocus();
            } else if ("CurrencyDetail".equals(buttonName)) {
                panel.ctrlCurrencyDetail.requestTextFocus();
            } else if ("Remarks".equals(buttonName)) {
                panel.ctrlRemarks.requestTextFocus();
            } else if ("CurrencyHeader".equals(buttonName)) {
                panel.ctrlCurrencyHeader.requestTextFocus();
            }

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 修正、複写ボタン押下
     * 
     * @param buttonName
     */
    void searchAllDialog(String buttonName) {

        // Picks an existing slip for edit (btnEdit) or copy (btnCopy); the two searches differ
        // only in the last condition, "0" or "1". A settled choice loads the slip through
        // getHeaderInfo, then sets intFlag 2 with delete enabled for an edit, or intFlag 1 with
        // delete disabled and an empty slip number for a copy. The detail input is then reset with
        // newRow.
        try {
            String titleName = EMPTY;
            String daoName = EMPTY;
            String[] colNames = null;
            String[] conditions = null;
            // header
            String strOfficeCode;
            String strOfficeName;
            String strAgencyAc;
            String strAgencyAcNAme;

            // Office and agency values are saved before loading, because setHdData's
            // clearAll(false) empties them.
            strOfficeCode = panel.ctrlOffice.getValue();
            strOfficeName = panel.ctrlOffice.getNoticeValue();
            strAgencyAc = panel.ctrlAgencyAC.getValue();
            strAgencyAcNAme = panel.ctrlAgencyAC.getNoticeValue();

            boolean[] setFlags = null;

            // 修正押下
            if ("btnEdit".equals(buttonName)) {
                titleName = "C02388";
                daoName = "TransactionInfoSearchDao_getTransactionInfoByUpdKen";
                colNames = new String[] { "C00410", "C00598", "C01531", "C00787", "C01246" };
                conditions =
                        new String[] { kaiCode, usrCode, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, "0", "0" };
                // setFlags holds one entry per condition, nine in all.
                setFlags = new boolean[] { true, false, true, true, true, true, true, false, false };

            }

            // 複写押下
            if ("btnCopy".equals(buttonName)) {

                titleName = "C02388";
                daoName = "TransactionInfoSearchDao_getTransactionInfoByUpdKen";
                colNames = new String[] { "C00410", "C00598", "C01531", "C00787", "C01246" };
                conditions =
                        new String[] { kaiCode, usrCode, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, "0", "1" };
                setFlags = new boolean[] { true, false, true, true, true, true, true, false, false };

            }

            // 指定された情報を基にDialogを作成
            REF0000DisplayDialogCtrl dialog =
                    new REF0000DisplayDialogCtrl(panel.getParentFrame(),
                                                 titleName,
                                                 daoName,
                                                 colNames,
                                                 conditions,
                                                 setFlags);
            dialog.show();

            // get data that be selected
            if (dialog.isSettle()) {
                String[] info = dialog.getNameInfo();
                // 修正押下
                if ("btnEdit".equals(buttonName)) {

                    panel.ctrlNumber.setEditable(true);
                    panel.ctrlNumber.setValue(info[0]);
                    panel.ctrlNumber.setEditable(false);

                    // An edit keeps the chosen slip number, so settle() sends an update for it and
                    // delete() acts on it.
                    denNo = info[0];
                    try {
                        // info[1] is the slip's date; text DateUtil cannot parse falls back to
                        // today.
                        panel.dtAppropriateDate.setValue(DateUtil.toYMDDate(info[1]));
                    } catch (ParseException e) {
                        panel.dtAppropriateDate.setValue(new Date());
                    }
                    // headerデータ取得
                    getHeaderInfo();
                    intFlag = 2;

                    // 削除ボタン可
                    panel.btnDelete.setEnabled(true);

                }

                // 複写押下
                if ("btnCopy".equals(buttonName)) {

                    // 伝票番号クリア
                    panel.ctrlNumber.setEditable(true);
                    panel.ctrlNumber.setValue(EMPTY);
                    panel.ctrlNumber.setEditable(false);

                    // For a copy denNo holds the source slip only so that getHeaderInfo can load
                    // it; with intFlag 1, getDataList sends an empty slip number and settle()
                    // takes the new number from the reply.
                    denNo = info[0];
                    try {
                        panel.dtAppropriateDate.setValue(DateUtil.toYMDDate(info[1]));
                    } catch (ParseException e) {
                        panel.dtAppropriateDate.setValue(new Date());
                    }

                    // headerデータ、明細をセット
                    getHeaderInfo();

                    intFlag = 1;

                    // 削除ボタン不可
                    panel.btnDelete.setEnabled(false);

                }
                // 複写&&修正時
                panel.ctrlOffice.setValue(strOfficeCode);
                // These lines put back the office and agency values saved before loading, so the
                // ship-field and curCtr checks below read them.
                panel.ctrlOffice.setNoticeValue(strOfficeName);
                panel.ctrlAgencyAC.setValue(strAgencyAc);
                panel.ctrlAgencyAC.setNoticeValue(strAgencyAcNAme);

                if (!EMPTY.equals(panel.ctrlOffice.getValue())) { // 部门
                    panel.ctrlMotherShip.setEnabled(true);
                    panel.ctrlMotherShip.setEditable(true);
                    panel.ctrlMotherShip.getField().setEnabled(true);
                    panel.ctrlMotherShip.getField().setEditable(true);
                }

                // 代理店
                // 明細科目によって通貨制御を判断---明細通貨
                if (!EMPTY.equals(Util.avoidNull(panel.ctrlAgencyAC.getValue()))) {
                    // The account rules are applied to the loaded currencies: "0" for the detail
                    // side, "1" for the header.
                    curCtr("0");
                }

                // 出金科目によって外貨チェンジ判断---ヘッド通貨
                if (!EMPTY.equals(Util.avoidNull(panel.ctrlPaymentAccount.getValue()))) {
                    curCtr("1");
                }

                // 換算レート編集可否制御
                curCheck(0);
                // Rate editability is set for both sides after curCtr has run.
                curCheck(1);
                // 画面全体クリア処理（明細パネルのみ）
                newRow();

                // newRow above clears the detail input and reloads detail defaults through
                // getInitInfo(true), leaving the loaded header and table in place.
                initByBtnRow();

            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 行追加
     */
    void newRow() {

        try {
            // Resets only the detail input: clearAll(false) keeps the header and table,
            // getInitInfo(true) refills office, agency and detail currency defaults without
            // touching the header, and the next row confirm appends. getInitInfo's return value is
            // not checked here.
            clearAll(false);
            getInitInfo(true);
            bNewFlag = true;
            initByBtnRow();

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "W00007", new Object[] { "C01744" });
        }
    }

    /**
     * 行コピー
     */
    void copyRow() {

        try {
            // Validates the detail input and appends it as a new table row with reflesh(-1,
            // false), even while a row is being edited, so that edited row stays as it was; the
            // input is then reset.
            boolean bFlg = rowDisposePanel();
            if (!bFlg) {
                return;
            }

            // 明細行リフレッシュ
            reflesh(-1, false);
            // 明細入力クリア
            newRow();

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "W00007", new Object[] { "C01746" });
        }
    }

    /**
     * 行編集
     */
    void editRow() {

        try {
            // Loads the selected table row into the detail input: columns 0 to 15 fill the fields,
            // the agency rule is applied, and bNewFlag false with numEditRow makes the next
            // settleRow replace this row.
            clearAll(false);
            // The row index is kept in numEditRow, and settleRow uses that stored index rather
            // than the selection at confirm time.
            int nomRow = panel.ssJournal.getCurrentRow();
            // 編集行
            numEditRow = nomRow;
            TableDataModel model = panel.ssJournal.getDataSource();

            String acCode = Util.avoidNull(model.getTableDataItem(nomRow, 0)); // 0: 科目
            String acName = Util.avoidNull(model.getTableDataItem(nomRow, 1)); // 1: 科目名
            String officeCode = Util.avoidNull(model.getTableDataItem(nomRow, 2)); // 2: 部門
            String officeName = Util.avoidNull(model.getTableDataItem(nomRow, 3)); // 3: 部門名
            String shipCode = Util.avoidNull(model.getTableDataItem(nomRow, 4)); // 4: 船
            String shipName = Util.avoidNull(model.getTableDataItem(nomRow, 5)); // 5: 船名
            String shipVoyage = Util.avoidNull(model.getTableDataItem(nomRow, 6)); // 6: 航海番号
            String enteringPortPurpose = Util.avoidNull(model.getTableDataItem(nomRow, 7)); // 7: 寄港地目的
            String enteringPortDay = Util.avoidNull(model.getTableDataItem(nomRow, 8)); // 8: 寄港日
            String departureDay = Util.avoidNull(model.getTableDataItem(nomRow, 9)); // 9: 出港日
            String curCode2 = Util.avoidNull(model.getTableDataItem(nomRow, 10)); // 10: 通貨コード
            String curRate = Util.avoidNull(model.getTableDataItem(nomRow, 11)); // 11: 換算レート
            String inKin = Util.avoidNull(model.getTableDataItem(nomRow, 12)); // 12: 入力金額
            String kin = Util.avoidNull(model.getTableDataItem(nomRow, 13)); // 13: 円金額
            String gtekCode = Util.avoidNull(model.getTableDataItem(nomRow, 14)); // 14: 摘要コード
            String gtek = Util.avoidNull(model.getTableDataItem(nomRow, 15)); // 15: 摘要

            // 行データセット
            // 科目
            panel.ctrlAgencyAC.setValue(acCode);
            panel.ctrlAgencyAC.setNoticeValue(acName);
            // 部門
            panel.ctrlOffice.setValue(officeCode);
            panel.ctrlOffice.setNoticeValue(officeName);
            // 船
            panel.ctrlMotherShip.setValue(shipCode);
            panel.ctrlMotherShip.setNoticeValue(shipName);
            // 航海番号
            panel.txtVoy.setEditable(true);
            panel.txtVoy.setValue(shipVoyage);
            panel.txtVoy.setEditable(false);
            // 寄港地目的
            panel.txtEnteringPortPurpose.setEditable(true);
            panel.txtEnteringPortPurpose.setValue(enteringPortPurpose);
            panel.txtEnteringPortPurpose.setEditable(false);
            // 寄港日
            if (!EMPTY.equals(enteringPortDay)) {
                try {
                    panel.dtEnteringPortDay.setValue(DateUtil.toYMDDate(enteringPortDay));
                } catch (ParseException e) {
                    panel.dtEnteringPortDay.setValue(null);
                }

            } else {
                panel.dtEnteringPortDay.setValue(null);
            }
            // 出港日
            if (!EMPTY.equals(departureDay)) {
                try {
                    panel.dtDepartureDay.setValue(DateUtil.toYMDDate(departureDay));
                } catch (ParseException e) {
                    panel.dtDepartureDay.setValue(null);
                }
            } else {
                panel.dtDepartureDay.setValue(null);
            }

            // 明細通貨
            panel.ctrlCurrencyDetail.getField().setValue(curCode2);
            // 代理店
            // 明細科目によって通貨制御を判断
            if (!EMPTY.equals(Util.avoidNull(panel.ctrlAgencyAC.getValue()))) {
                // curCtr("0") runs before the rate and amounts are written, because when the
                // account forbids foreign currency it resets the rate to 1.000 and copies the
                // amount; the row's stored values then overwrite those defaults.
                curCtr("0");
            }

            // 通貨ｺｰﾄﾞ変更設定
            panel.numCurrencyRatePnlDetail.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
            // decKetaMesai here is whatever curCtr set, or the base decimals from clearAll(false).
            panel.numInputFragAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));
            // 小数点位設定
            panel.numJapaneseCurrencyTranslatePnlDetail.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));

            // 換算レート、金額
            panel.numCurrencyRatePnlDetail.setValue(Util.avoidNull(convertToBigDecimal(curRate)));
            // Stored cells are formatted text; convertToBigDecimal strips commas, so '1,234.5'
            // becomes 1234.5, and an empty cell becomes 0.
            panel.numInputFragAmount.setValue(Util.avoidNull(convertToBigDecimal(inKin)));
            panel.numJapaneseCurrencyTranslatePnlDetail.setValue(Util.avoidNull(convertToBigDecimal(kin)));

            // 摘要
            panel.ctrlRemarks.getField().setValue(gtekCode);
            panel.ctrlRemarks.getNotice().setValue(gtek);
            if (!EMPTY.equals(panel.ctrlOffice.getValue())) { // 部门
                panel.ctrlMotherShip.setEnabled(true);
                panel.ctrlMotherShip.setEditable(true);
                panel.ctrlMotherShip.getField().setEnabled(true);
                panel.ctrlMotherShip.getField().setEditable(true);
            }

            // 通貨変更時、換算レートパネル編集可否制御
            curCheck(1);

            // 行複写
            panel.btnRowCopy.setEnabled(true);

            // 行削除

            panel.btnRowDelete.setEnabled(true);

            // bNewFlag is set last, so an exception while loading leaves the previous mode.
            bNewFlag = false;

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "W00007", new Object[] { "C01745" });
        }

    }

    /**
     * 行削除
     */
    void deleteRow() {

        // After confirmation, removes the current table row; reflesh subtracts its base amount
        // from the detail total, so a total of 1,500 minus a row of 500 leaves 1,000. The detail
        // input is then reset.
        try {
            // 削除しますか？
            if (!showConfirmMessage(panel.getParentFrame(), "Q00016")) {
                return;
            }

            int nomRow = panel.ssJournal.getCurrentRow();

            reflesh(nomRow, false);
            newRow();

            initByBtnRow();

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "W00007", new Object[] { "C01071" });
        }

    }

    /**
     * 行確定
     */
    void settleRow() {

        try {

            // Confirms the detail input into the table: rowDisposePanel validates it, then it is
            // appended (bNewFlag true) or written over row numEditRow (false), with the total
            // adjusted by reflesh. The input is reset afterwards and the row buttons disabled.
            boolean bFlg = rowDisposePanel();
            if (!bFlg) {
                return;
            }

            if (bNewFlag) {
                // 明細行リフレッシュ---新規
                reflesh(-1, false);
            } else {
                // 明細行リフレッシュ --- 編集
                reflesh(numEditRow, true);
            }

            // 明細入力クリア
            newRow();

            initByBtnRow();

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "W00007", new Object[] { "C01746" });
        }

    }

    /**
     * Headerチェック
     * 
     * @return true:OK
     */
    boolean disposePanel() {

        // Header checks, stopping at the first failure with a message and focus on that field:
        // posting date, ship company, payment account, header currency, rate, input amount, then
        // the summary text. Only the summary's notice text is required, not its code.
        if (panel.dtAppropriateDate.getValue() == null) {
            super.showMessage(panel, "W00034", new Object[] { "C00598" });
            panel.dtAppropriateDate.requestTextFocus();
            return false;

        }

        // C00663 船会社
        if (Util.isNullOrEmpty(panel.ctrlShipCompany.getValue())) {
            super.showMessage(panel, "I00002", new Object[] { "C00663" });
            panel.ctrlShipCompany.requestTextFocus();
            return false;
        }

        // C00664 出金科目
        if (Util.isNullOrEmpty(panel.ctrlPaymentAccount.getValue())) {
            super.showMessage(panel, "I00002", new Object[] { "C00664" });

            panel.ctrlPaymentAccount.requestTextFocus();
            return false;
        }

        /** 外貨パネル */
        String strCurCd; // 通貨

        // When the currency field is locked it is made editable just for the read and locked
        // again, so its lock state is unchanged on return.
        if (!panel.ctrlCurrencyHeader.getField().isEditable()) {
            // 一時的に編集状態にする
            panel.ctrlCurrencyHeader.getField().setEditable(true);
            strCurCd = Util.avoidNull(panel.ctrlCurrencyHeader.getField().getValue());
            // 編集状態を戻す
            panel.ctrlCurrencyHeader.getField().setEditable(false);
        } else {
            strCurCd = Util.avoidNull(panel.ctrlCurrencyHeader.getField().getValue());
        }

        // 通貨コード
        if (Util.isNullOrEmpty(strCurCd)) {
            super.showMessage(panel, "I00002", new Object[] { "C00665" });

            panel.ctrlCurrencyHeader.getField().requestFocus();
            return false;
        }

        // 換算レート
        if (Util.isNullOrEmpty(panel.numCurrencyRatePnlHeader.getValue())) {
            super.showMessage(panel, "I00002", new Object[] { "C00556" });

            panel.numCurrencyRatePnlHeader.requestTextFocus();
            return false;
        }

        // 入金金額
        if (Util.isNullOrEmpty(panel.numCashInAmount.getValue())) {

            super.showMessage(panel, "I00002", new Object[] { "C00666" });

            panel.numCashInAmount.requestTextFocus();
            return false;
        }

        // C00384 摘要
        if (Util.isNullOrEmpty(panel.ctrlOutLine.getNotice().getValue())) {
            super.showMessage(panel, "I00002", new Object[] { "C00384" });

            panel.ctrlOutLine.getNotice().requestFocus();
            return false;
        }

        return true;

    }

    /**
     * 明細チェック
     * 
     * @return true:OK
     */
    boolean rowDisposePanel() {

        // C00668 代理店コード
        if (Util.isNullOrEmpty(panel.ctrlAgencyAC.getValue())) {
            // Detail checks in order: agency account, office, ship (only while its field is
            // editable), currency, rate, input amount and remark text. The first failure shows
            // I00002 with that field's word and focuses the field.
            super.showMessage(panel, "I00002", new Object[] { "C00668" });
            panel.ctrlAgencyAC.requestTextFocus();
            return false;
        }

        // 部門
        // C00580 部門
        if (Util.isNullOrEmpty(panel.ctrlOffice.getValue())) {
            super.showMessage(panel, "I00002", new Object[] { "C00580" });
            panel.ctrlOffice.requestTextFocus();
            return false;
        }

        // 船
        // C00662 船
        if (panel.ctrlMotherShip.isEditable()) {
            // The ship is required only while its field is editable; the office handling in
            // lostFocus, searchDialog, searchAllDialog and editRow opens it.
            if (Util.isNullOrEmpty(panel.ctrlMotherShip.getValue())) {
                super.showMessage(panel, "I00002", new Object[] { "C00662" });
                panel.ctrlMotherShip.requestTextFocus();
                return false;
            }
        }

        /** 外貨パネル */
        String strCurCd; // 通貨

        // The detail currency is read with the same temporary unlock as in disposePanel.
        if (!panel.ctrlCurrencyDetail.getField().isEditable()) {
            // 一時的に編集状態にする
            panel.ctrlCurrencyDetail.getField().setEditable(true);
            strCurCd = Util.avoidNull(panel.ctrlCurrencyDetail.getField().getValue());
            // 編集状態を戻す
            panel.ctrlCurrencyDetail.getField().setEditable(false);
        } else {
            strCurCd = Util.avoidNull(panel.ctrlCurrencyDetail.getField().getValue());
        }

        // 通貨コード
        if (Util.isNullOrEmpty(strCurCd)) {
            super.showMessage(panel, "I00002", new Object[] { "C00665" });

            panel.ctrlCurrencyDetail.getField().requestFocus();
            return false;
        }

        // 換算レート
        if (Util.isNullOrEmpty(panel.numCurrencyRatePnlDetail.getValue())) {
            super.showMessage(panel, "I00002", new Object[] { "C00556" });

            panel.numCurrencyRatePnlDetail.requestTextFocus();
            return false;
        }

        // 入力金額
        if (Util.isNullOrEmpty(panel.numInputFragAmount.getValue())) {

            super.showMessage(panel, "I00002", new Object[] { "C00574" });

            panel.numInputFragAmount.requestTextFocus();
            return false;

        }

        // 摘要
        if (Util.isNullOrEmpty(panel.ctrlRemarks.getNotice().getValue())) {

            super.showMessage(panel, "I00002", new Object[] { "C00443" });

            panel.ctrlRemarks.getNotice().requestFocus();
            return false;
        }

        return true;
    }

    /**
     * 全部データクリア
     * 
     * @param blnFlg true:ヘッダ部もクリア
     */
    private void clearAll(boolean blnFlg) {

        // blnFlg true also resets the header: slip number empty, posting date today, ship company,
        // payment account and summary empty, header currency curCode at rate 1.000 with base
        // decimals, amounts empty, currency search off and the table emptied. The detail input is
        // reset on every call, ending with the detail currency locked to curCode and decKetaMesai
        // equal to decKeta0.
        if (blnFlg) {
            // 伝票番号
            panel.ctrlNumber.setValue(EMPTY);
            // 適用日
            panel.dtAppropriateDate.setValue(new Date());
            // 船会社
            panel.ctrlShipCompany.setValue(EMPTY);
            panel.ctrlShipCompany.setNoticeValue(EMPTY);
            // 出金科目
            panel.ctrlPaymentAccount.setValue(EMPTY);
            panel.ctrlPaymentAccount.setNoticeValue(EMPTY);

            // ヘッダ摘要
            panel.ctrlOutLine.getField().setValue(EMPTY);
            panel.ctrlOutLine.getNotice().setValue(EMPTY);
            panel.ctrlOutLine.setNoticeEnabled(true);
            panel.ctrlOutLine.setNoticeEditable(true);

            // 明細摘要
            panel.ctrlRemarks.setNoticeEnabled(true);
            panel.ctrlRemarks.setNoticeEditable(true);
            // 外貨
            panel.ctrlCurrencyHeader.getField().setValue(curCode);

            // 通貨ｺｰﾄﾞ変更設定
            panel.numCurrencyRatePnlHeader.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));

            panel.numCurrencyRatePnlHeader.setValue(CURRENCYCODERATE);

            panel.numCashInAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));

            // 小数点位設定
            panel.numJapaneseCurrencyTranslatePnlHeader.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));

            panel.numCashInAmount.setValue(EMPTY);

            // The base amount is unlocked only to write the empty value, then locked again.
            panel.numJapaneseCurrencyTranslatePnlHeader.setEditable(true);

            panel.numJapaneseCurrencyTranslatePnlHeader.setValue(EMPTY);

            panel.numJapaneseCurrencyTranslatePnlHeader.setEditable(false);

            panel.ctrlCurrencyHeader.getButton().setEnabled(false);

            // 明細行クリア
            panel.setDataList(new Vector<Vector>());

        }

        // 代理店
        panel.ctrlAgencyAC.setValue(EMPTY);
        panel.ctrlAgencyAC.setNoticeValue(EMPTY);
        // 部門
        panel.ctrlOffice.setValue(EMPTY);
        panel.ctrlOffice.setNoticeValue(EMPTY);

        /** 船 */
        panel.ctrlMotherShip.setValue(EMPTY);
        panel.ctrlMotherShip.setNoticeValue(EMPTY);

        /** 航海番号 */
        panel.txtVoy.setEditable(true);
        panel.txtVoy.setValue(EMPTY);
        panel.txtVoy.setEditable(false);

        /** 寄港地目的 */
        panel.txtEnteringPortPurpose.setEditable(true);
        panel.txtEnteringPortPurpose.setValue(EMPTY);
        panel.txtEnteringPortPurpose.setEditable(false);

        /** 寄港日 */
        panel.dtEnteringPortDay.setValue(null);
        /** 出港日 */
        panel.dtDepartureDay.setValue(null);

        // 通貨ｺｰﾄﾞセット
        panel.ctrlCurrencyDetail.getField().setValue(curCode);

        // 通貨ｺｰﾄﾞ変更設定
        panel.numCurrencyRatePnlDetail.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
        panel.numInputFragAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
        // 小数点位設定
        panel.numJapaneseCurrencyTranslatePnlDetail.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
        // Detail decimals return to base-currency decimals, matching the currency reset above.
        decKetaMesai = decKeta0;
        // 換算レート
        panel.numCurrencyRatePnlDetail.setValue(CURRENCYCODERATE);
        // 入力金額
        panel.numInputFragAmount.setValue(EMPTY);
        panel.numJapaneseCurrencyTranslatePnlDetail.setEditable(true);
        // 円金額
        panel.numJapaneseCurrencyTranslatePnlDetail.setValue(EMPTY);
        panel.numJapaneseCurrencyTranslatePnlDetail.setEditable(false);

        panel.ctrlRemarks.getField().setValue(EMPTY);
        panel.ctrlRemarks.getNotice().setValue(EMPTY);

        // 通貨コード管理
        panel.ctrlCurrencyDetail.getButton().setEnabled(false);
        panel.ctrlCurrencyDetail.getField().setEnabled(true);
        panel.ctrlCurrencyDetail.getField().setEditable(false);
    }

    /**
     * 明細集計数更新
     * <p>
     * 表示データ更新
     * 
     * @param delRow　削除実行の行
     * @param bEditFlag　編集実行の場合、true
     */
    private void reflesh(int delRow, boolean bEditFlag) {
        // Rebuilds the table and adjusts the detail total by one difference, dblTmp. delRow -1
        // copies every row and appends the input as a new row, adding its base amount. delRow r
        // with bEditFlag false copies every row except r and subtracts r's base amount. delRow r
        // with bEditFlag true writes the input over row r and adds new minus old. Example: total
        // 1,500 with a row of 500 edited to 800 gives +300 and a total of 1,800.
        Vector<Vector> cells = new Vector<Vector>();
        BigDecimal dblTmp = new BigDecimal(0);
        // A -1 multiplier turns a removed row's base amount into a subtraction.
        BigDecimal num = new BigDecimal(-1);
        int rows = panel.ssJournal.getDataSource().getNumRows();
        // One vector for the input row; at most one such row is built per call, since delRow
        // matches one row or none.
        Vector<String> addColum = new Vector<String>();
        for (int row = 0; row < rows; row++) {
            // 削除実行の行データ値
            if ((row == delRow) && !bEditFlag) {
                dblTmp =
                        num.multiply(convertToBigDecimal((String) panel.ssJournal.getDataSource()
                                .getTableDataItem(row, 13)));
            }
            // 編集行を入力内容で置き換え
            else if ((row == delRow) && bEditFlag) {
                // 編集前の金額
                dblTmp =
                        convertToBigDecimal((String) panel.ssJournal.getDataSource().getTableDataItem(row, 13));
                // 行データ新追加
                addColum.add(0, panel.ctrlAgencyAC.getValue());
                // In the edit branch the old base amount (column 13) has already been read into
                // dblTmp, before this replacement row is built, so the difference can be taken
                // afterwards.
                addColum.add(1, panel.ctrlAgencyAC.getNoticeValue());
                addColum.add(2, panel.ctrlOffice.getValue());
                addColum.add(3, panel.ctrlOffice.getNoticeValue());
                addColum.add(4, panel.ctrlMotherShip.getValue());
                addColum.add(5, panel.ctrlMotherShip.getNoticeValue());
                addColum.add(6, panel.txtVoy.getValue());
                addColum.add(7, panel.txtEnteringPortPurpose.getValue());

                // Port dates are stored as text from DateUtil.toYMDString, or empty when no date
                // is set; editRow parses them back with toYMDDate.
                if (panel.dtEnteringPortDay.getValue() != null) {
                    String strPortDay = DateUtil.toYMDString(panel.dtEnteringPortDay.getValue());
                    addColum.add(8, strPortDay);

                } else {
                    addColum.add(8, EMPTY);
                }

                if (panel.dtDepartureDay.getValue() != null) {
                    String strDepartureDay = DateUtil.toYMDString(panel.dtDepartureDay.getValue());
                    addColum.add(9, strDepartureDay);

                } else {
                    addColum.add(9, EMPTY);
                }

                addColum.add(10, panel.ctrlCurrencyDetail.getField().getValue());
                // The rate is stored with four decimals, the input amount with decKetaMesai and
                // the base amount with decKeta0, so the table shows what the fields showed.
                addColum.add(11,
                             NumberFormatUtil.formatNumber(panel.numCurrencyRatePnlDetail.getValue(), 4));
                addColum.add(12,
                             NumberFormatUtil.formatNumber(panel.numInputFragAmount.getValue(),
                                                           decKetaMesai));
                addColum.add(13,
                             NumberFormatUtil.formatNumber(panel.numJapaneseCurrencyTranslatePnlDetail.getValue(),
                                                           decKeta0));
                addColum.add(14, panel.ctrlRemarks.getField().getValue());
                addColum.add(15, panel.ctrlRemarks.getNotice().getText());
                cells.add(addColum);
                // 編集後の金額－元の金額
                dblTmp =
                        convertToBigDecimal(panel.numJapaneseCurrencyTranslatePnlDetail.getValue()).subtract(dblTmp);
            } else {
                // カラム数
                int columns = panel.ssJournal.getDataSource().getNumColumns();
                // Other rows are copied cell by cell across all table columns.
                Vector<String> colum = new Vector<String>();
                for (int column = 0; column < columns; column++) {
                    colum.add(column, (String) panel.ssJournal.getDataSource().getTableDataItem(row, column));
                }
                cells.add(colum);
            }
        }

        // Only the append mode (-1) adds the input after the existing rows.
        if (delRow == -1) {
            addColum.add(0, panel.ctrlAgencyAC.getValue());
            addColum.add(1, panel.ctrlAgencyAC.getNoticeValue());
            addColum.add(2, panel.ctrlOffice.getValue());
            addColum.add(3, panel.ctrlOffice.getNoticeValue());
            addColum.add(4, panel.ctrlMotherShip.getValue());
            addColum.add(5, panel.ctrlMotherShip.getNoticeValue());
            addColum.add(6, panel.txtVoy.getValue());
            addColum.add(7, panel.txtEnteringPortPurpose.getValue());

            if (panel.dtEnteringPortDay.getValue() != null) {
                String strPortDay = DateUtil.toYMDString(panel.dtEnteringPortDay.getValue());
                addColum.add(8, strPortDay);

            } else {
                addColum.add(8, EMPTY);
            }

            if (panel.dtDepartureDay.getValue() != null) {
                String strDepartureDay = DateUtil.toYMDString(panel.dtDepartureDay.getValue());
                addColum.add(9, strDepartureDay);

            } else {
                addColum.add(9, EMPTY);
            }

            addColum.add(10, panel.ctrlCurrencyDetail.getField().getValue());
            addColum.add(11, NumberFormatUtil.formatNumber(panel.numCurrencyRatePnlDetail.getValue(), 4));
            addColum.add(12,
                         NumberFormatUtil.formatNumber(panel.numInputFragAmount.getValue(), decKetaMesai));
            addColum.add(13,
                         NumberFormatUtil.formatNumber(panel.numJapaneseCurrencyTranslatePnlDetail.getValue(),
                                                       decKeta0));
            addColum.add(14, panel.ctrlRemarks.getField().getValue());
            addColum.add(15, panel.ctrlRemarks.getNotice().getValue());

            cells.add(addColum);
            // For a new row its whole base amount is added to the total.
            dblTmp = convertToBigDecimal(panel.numJapaneseCurrencyTranslatePnlDetail.getValue());
        }

        // The total is its displayed value plus dblTmp, so it stays right only while every table
        // change goes through reflesh, setHdData or insert's reset to 0.
        panel.numDetailTotal.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
        // 計算
        panel.numDetailTotal.setValue(Util.avoidNull(convertToBigDecimal(panel.numDetailTotal.getValue()).add(dblTmp)));

        // setDataList replaces the whole table with the rebuilt rows.
        panel.setDataList(cells);

    }

    /**
     * 受信データを画面にセット
     * 
     * @param allData
     */
    private void setHdData(String[] allData) {
        // Fills header and table from a getHeaderInfo reply. allData[0] is the header, split on
        // apostrophes; allData[1] holds the header currency-edit flag before a '/'; each later
        // element is one detail record, also apostrophe-separated. clearAll(false) first resets
        // the detail input, and the detail total becomes the sum of the records' base amounts.
        clearAll(false);

        int dataSize = allData.length;
        // ヘッドデータ
        String[] hdData = Util.avoidNull(allData[0]).split("'");

        // Header field 27 holds the input-amount decimals, empty meaning 0. Fields used: 2 date, 6
        // and 17 ship company and name, 7 and 18 payment account and name, 9 and 10 summary code
        // and text, 11 currency, 12 rate, 13 amount, 14 base amount.
        if (!EMPTY.equals(Util.avoidNull(hdData[27]))) {
            decKetaHead = Integer.parseInt(hdData[27]);
        } else {
            decKetaHead = 0;
        }

        // ヘッド部データセット
        panel.ctrlShipCompany.setValue(hdData[6]); // 船会社
        panel.ctrlShipCompany.setNoticeValue(hdData[17]); // 船会社名
        panel.ctrlPaymentAccount.setValue(hdData[7]); // 出金科目
        panel.ctrlPaymentAccount.setNoticeValue(hdData[18]); // 出金科目名
        // ヘッダ摘要
        panel.ctrlOutLine.getField().setValue(hdData[9]);
        panel.ctrlOutLine.getNotice().setValue(hdData[10]);

        // ヘッド通貨設定
        panel.ctrlCurrencyHeader.getField().setValue(hdData[11]);

        // 通貨ｺｰﾄﾞ変更設定
        panel.numCurrencyRatePnlHeader.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));

        panel.numCurrencyRatePnlHeader.setValue(hdData[12]);

        panel.numCashInAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaHead));

        panel.numCashInAmount.setValue(hdData[13]);

        // 小数点位設定
        panel.numJapaneseCurrencyTranslatePnlHeader.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
        panel.numJapaneseCurrencyTranslatePnlHeader.setValue(hdData[14]);

        try {
            // An unparsable date falls back to today.
            panel.dtAppropriateDate.setValue(DateUtil.toYMDDate(hdData[2]));
        } catch (ParseException e) {
            panel.dtAppropriateDate.setValue(new Date());
        }

        // 合計金額
        BigDecimal dblSumKin = new BigDecimal(0);

        // ヘッド通貨編集区分
        if (!EMPTY.equals(Util.avoidNull(allData[1]))) {

            // Only a first part of "1" opens the header currency for change; otherwise its current
            // lock is kept.
            String[] mcrHdFlg = Util.avoidNull(allData[1]).split("/");

            if ("1".equals(mcrHdFlg[0])) {
                panel.ctrlCurrencyHeader.getButton().setEnabled(true);
                panel.ctrlCurrencyHeader.getField().setEnabled(true);
                panel.ctrlCurrencyHeader.getField().setEditable(true);
            }
        }

        // 明細部データ
        Vector<Vector> cells = new Vector<Vector>();
        // Detail records start at index 2; a reply with only two elements leaves the table empty
        // and the total 0.
        for (int row = 2; row < dataSize; row++) {
            // カラム数
            int columns = panel.ssJournal.getDataSource().getNumColumns();
            Vector<String> colum = new Vector<String>();
            String[] dlData = Util.avoidNull(allData[row]).split("'");

            // 小数点桁数取得

            if (!EMPTY.equals(Util.avoidNull(dlData[33]))) {
                // Record field 33 gives that row's input-amount decimals; decKetaMesai ends
                // holding the last row's value.
                decKetaMesai = Integer.parseInt(dlData[33]);
            } else {
                decKetaMesai = 0;
            }
            String strRate;

            // Record field 32 goes to column 16; columns 17 and 18 take record fields 8 and 11.
            if (!EMPTY.equals(dlData[32])) {
                strRate = Util.avoidNull(dlData[32]);
            } else {
                strRate = EMPTY;
            }

            // Record fields map to table columns: 3 account, 19 name, 29 and 30 office, 2 ship, 28
            // ship name, 24 voyage, 25 purpose, 26 and 27 port dates, 4 currency, 5 rate, 6
            // amount, 7 base amount, 13 and 14 remark. Only as many entries as the table has
            // columns are copied, so the table must have at most 19 columns.
            String[] shtData = new String[]{Util.avoidNull(dlData[3]), // 0: 科目
                    Util.avoidNull(dlData[19]), // 1: 科目名
                    Util.avoidNull(dlData[29]), // 2: 部門コード
                    Util.avoidNull(dlData[30]), // 3: 部門名称
                    Util.avoidNull(dlData[2]), // 4: 船
                    Util.avoidNull(dlData[28]), // 5: 船名
                    Util.avoidNull(dlData[24]), // 6: 航海番号
                    Util.avoidNull(dlData[25]), // 7: 寄港地目的
                    Util.avoidNull(dlData[26]), // 8: 寄港日
                    Util.avoidNull(dlData[27]), // 9: 出港日
                    Util.avoidNull(dlData[4]), // 10: 通貨
                    NumberFormatUtil.formatNumber(dlData[5], 4), // 11: 換算レート
                    NumberFormatUtil.formatNumber(dlData[6], decKetaMesai), // 12: 入力金額
                    NumberFormatUtil.formatNumber(dlData[7], decKeta0), // 13: 円金額
                    Util.avoidNull(dlData[13]), // 14: 摘要コード
                    Util.avoidNull(dlData[14]), // 15: 摘要
                    strRate, // 16
                    Util.avoidNull(dlData[8]), Util.avoidNull(dlData[11])
            };

            // Base amounts are summed from the unformatted field; records with 1000 and 500 give a
            // total of 1500.
            dblSumKin = dblSumKin.add(convertToBigDecimal(dlData[7]));

            for (int column = 0; column < columns; column++) {
                colum.add(column, shtData[column]);

            }
            cells.add(colum);
        }
        // 合計値の小数点位設定する
        panel.numDetailTotal.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));

        panel.numDetailTotal.setValue(Util.avoidNull(dblSumKin));
        panel.setDataList(cells);
    }

    /**
     * 通貨変更時、換算レートパネル編集可否制御
     * 
     * @param flag 0：Header部、1：明細部
     */
    void curCheck(int flag) {

        // Sets whether rate and base amount may be typed on one side: flag 0 header, 1 detail, any
        // other value does nothing. With the side's currency equal to curCode both are read-only,
        // otherwise both editable. Either way non-empty values are rewritten under their formats:
        // rate four decimals, base amount decKeta0, input amount decKetaHead or decKetaMesai.
        if (flag == 0) {
            // 基準通貨に等しい場合
            if (curCode.equals(panel.ctrlCurrencyHeader.getField().getValue())) {
                panel.numCurrencyRatePnlHeader.setEditable(false);
                panel.numJapaneseCurrencyTranslatePnlHeader.setEditable(false);

                if (!EMPTY.equals(panel.numCurrencyRatePnlHeader.getValue())) {
                    // 通貨ｺｰﾄﾞ変更設定
                    panel.numCurrencyRatePnlHeader.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));

                    panel.numCurrencyRatePnlHeader.setValue(panel.numCurrencyRatePnlHeader.getValue());

                }

                if (!EMPTY.equals(panel.numCashInAmount.getValue())) {

                    // 小数点位設定
                    panel.numJapaneseCurrencyTranslatePnlHeader.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
                    // The base amount is reformatted only when the input amount is non-empty.
                    panel.numJapaneseCurrencyTranslatePnlHeader.setValue(panel.numJapaneseCurrencyTranslatePnlHeader.getValue());
                    panel.numCashInAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaHead));

                    panel.numCashInAmount.setValue(panel.numCashInAmount.getValue());

                }

            } else {
                // 外貨の場合
                panel.numCurrencyRatePnlHeader.setEditable(true);
                panel.numJapaneseCurrencyTranslatePnlHeader.setEditable(true);

                if (!EMPTY.equals(panel.numCurrencyRatePnlHeader.getValue())) {
                    // 通貨ｺｰﾄﾞ変更設定
                    panel.numCurrencyRatePnlHeader.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));

                    panel.numCurrencyRatePnlHeader.setValue(panel.numCurrencyRatePnlHeader.getValue());

                }

                if (!EMPTY.equals(panel.numCashInAmount.getValue())) {
                    // 小数点位設定
                    panel.numJapaneseCurrencyTranslatePnlHeader.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
                    panel.numJapaneseCurrencyTranslatePnlHeader.setValue(panel.numJapaneseCurrencyTranslatePnlHeader.getValue());

                    panel.numCashInAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaHead));

                    panel.numCashInAmount.setValue(panel.numCashInAmount.getValue());

                }

            }

        } else if (flag == 1) {
            // 基準通貨に等しい場合
            if (curCode.equals(panel.ctrlCurrencyDetail.getField().getValue())) {
                panel.numCurrencyRatePnlDetail.setEditable(false);
                panel.numJapaneseCurrencyTranslatePnlDetail.setEditable(false);

                if (!EMPTY.equals(panel.numCurrencyRatePnlDetail.getValue())) {
                    // 通貨ｺｰﾄﾞ変更設定
                    panel.numCurrencyRatePnlDetail.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));

                    panel.numCurrencyRatePnlDetail.setValue(panel.numCurrencyRatePnlDetail.getValue());

                }

                if (!EMPTY.equals(panel.numInputFragAmount.getValue())) {
                    // 小数点位設定
                    panel.numJapaneseCurrencyTranslatePnlDetail.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));

                    panel.numJapaneseCurrencyTranslatePnlDetail.setValue(panel.numJapaneseCurrencyTranslatePnlDetail.getValue());

                    panel.numInputFragAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));

                    panel.numInputFragAmount.setValue(panel.numInputFragAmount.getValue());
                }
            } else {
                // 外貨の場合
                panel.numCurrencyRatePnlDetail.setEditable(true);
                panel.numJapaneseCurrencyTranslatePnlDetail.setEditable(true);

                if (!EMPTY.equals(panel.numCurrencyRatePnlDetail.getValue())) {
                    // 通貨ｺｰﾄﾞ変更設定
                    panel.numCurrencyRatePnlDetail.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));

                    panel.numCurrencyRatePnlDetail.setValue(panel.numCurrencyRatePnlDetail.getValue());

                }

                if (!EMPTY.equals(panel.numInputFragAmount.getValue())) {
                    // 小数点位設定
                    panel.numJapaneseCurrencyTranslatePnlDetail.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));

                    panel.numJapaneseCurrencyTranslatePnlDetail.setValue(panel.numJapaneseCurrencyTranslatePnlDetail.getValue());

                    panel.numInputFragAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));

                    panel.numInputFragAmount.setValue(panel.numInputFragAmount.getValue());

                }

            }
        }

    }

    /**
     * 科目による通貨制御
     *
     * @param flag 0：明細科目部から、１：出金科目部から
     */
    private void curCtr(String flag) {

        // Asks HB0020AdvanceInputServlet (flag getCurInfo) whether an account may use a foreign
        // currency: flag "0" for the detail side with the agency account, "1" for the header with
        // the payment account; both account codes and the checked side's currency are sent. An
        // allowed change opens that side's currency; otherwise it is fixed to curCode at rate
        // 1.000. A failed request or an empty key changes nothing.
        try {
            String acCode = panel.ctrlAgencyAC.getValue();
            String cbkCode = panel.ctrlPaymentAccount.getValue();
            String curFlag = flag;

            super.addSendValues("KaiCode", kaiCode);
            super.addSendValues("hddAcCode", acCode);
            super.addSendValues("hdhTkCode", cbkCode);
            // 明細、ヘッダの通貨コード
            if ("0".equals(curFlag)) {
                // Only the side being checked sends its currency as hddCurCode.
                super.addSendValues("hddCurCode", Util.avoidNull(panel.ctrlCurrencyDetail.getField().getValue()));
            } else {
                super.addSendValues("hddCurCode", Util.avoidNull(panel.ctrlCurrencyHeader.getField().getValue()));
            }

            super.addSendValues("curFlag", curFlag);
            super.addSendValues("flag", "getCurInfo");

            boolean success = request(TRAGET_SERVLET);
            if (!success) {
                // A failed request returns without a message.
                return;
            }
            Map map = getResult();
            // The key is split on '`': part 0 "1" allows another currency and part 1 gives its
            // decimals. For example '1`2' allows it with two decimal places, '1' allows it with
            // base decimals, and '0' fixes the side to the base currency.
            if (!EMPTY.equals(Util.avoidNull(map.get("key")))) {
                // 通貨編集区分`小数点桁数
                String[] mcrHdFlg = Util.avoidNull(map.get("key")).split("`");
                if ("0".equals(curFlag)) { // 明細科目
                    if ("1".equals(mcrHdFlg[0])) {
                        // 通貨変更可
                        panel.ctrlCurrencyDetail.getButton().setEnabled(true);
                        panel.ctrlCurrencyDetail.getField().setEnabled(true);
                        panel.ctrlCurrencyDetail.getField().setEditable(true);
                        // For the base currency the rate stays read-only; a foreign currency opens
                        // it for input.
                        if (curCode.equals(panel.ctrlCurrencyDetail.getField().getValue())) {
                            panel.numCurrencyRatePnlDetail.setEditable(false);
                        } else {
                            panel.numCurrencyRatePnlDetail.setEditable(true);
                        }

                        // 小数点桁数
                        decKetaMesai = decKeta0;

                        // Base decimals apply when the reply has no part 1; an empty part 1 means
                        // 0.
                        if (mcrHdFlg.length > 1) {
                            if (!EMPTY.equals(Util.avoidNull(mcrHdFlg[1]))) {
                                decKetaMesai = Integer.parseInt(mcrHdFlg[1]);
                            } else {
                                decKetaMesai = 0;
                            }
                        }

                        // 通貨ｺｰﾄﾞ変更設定
                        panel.numCurrencyRatePnlDetail.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
                        panel.numInputFragAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));
                        // 小数点位設定
                        panel.numJapaneseCurrencyTranslatePnlDetail.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));

                    } else {

                        // 外貨不可
                        // 通貨固定
                        panel.ctrlCurrencyDetail.getButton().setEnabled(false);
                        panel.ctrlCurrencyDetail.getField().setEnabled(true);
                        panel.ctrlCurrencyDetail.getField().setEditable(false);
                        panel.ctrlCurrencyDetail.getField().setValue(curCode);

                        // 通貨ｺｰﾄﾞ変更設定
                        panel.numCurrencyRatePnlDetail.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
                        panel.numInputFragAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
                        // 小数点位設定
                        panel.numJapaneseCurrencyTranslatePnlDetail.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
                        // 換算レート
                        panel.numCurrencyRatePnlDetail.setValue(CURRENCYCODERATE);
                        panel.numCurrencyRatePnlDetail.setEditable(false);
                        // 円金額
                        panel.numJapaneseCurrencyTranslatePnlDetail.setEditable(false);

                        // With the currency fixed, the base amount equals the input amount.
                        panel.numJapaneseCurrencyTranslatePnlDetail.setValue(panel.numInputFragAmount.getValue());
                        decKetaMesai = decKeta0;

                    }
                }

                // The header branch follows the same rules as the detail branch, using decKetaHead
                // and the header fields.
                if ("1".equals(curFlag)) { // 出金科目

                    if ("1".equals(mcrHdFlg[0])) {
                        // 通貨変更可
                        panel.ctrlCurrencyHeader.getButton().setEnabled(true);
                        panel.ctrlCurrencyHeader.getField().setEnabled(true);
                        panel.ctrlCurrencyHeader.getField().setEditable(true);

                        panel.ctrlCurrencyHeader.getButton().setEnabled(true);
                        panel.ctrlCurrencyHeader.getField().setEnabled(true);
                        panel.ctrlCurrencyHeader.getField().setEditable(true);

                        if (curCode.equals(panel.ctrlCurrencyHeader.getField().getValue())) {
                            panel.numCurrencyRatePnlHeader.setEditable(false);
                        } else {
                            panel.numCurrencyRatePnlHeader.setEditable(true);
                        }

                        // 小数点桁数
                        decKetaHead = decKeta0;

                        if (mcrHdFlg.length > 1) {
                            if (!EMPTY.equals(Util.avoidNull(mcrHdFlg[1]))) {
                                decKetaHead = Integer.parseInt(mcrHdFlg[1]);
                            } else {
                                decKetaHead = 0;
                            }

                        }

                        // 通貨ｺｰﾄﾞ変更設定
                        panel.numCurrencyRatePnlHeader.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
                        panel.numCashInAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaHead));
                        // 小数点位設定
                        panel.numJapaneseCurrencyTranslatePnlHeader.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));

                    } else {
                        // 外貨不可
                        // 通貨固定
                        panel.ctrlCurrencyHeader.getButton().setEnabled(false);
                        panel.ctrlCurrencyHeader.getField().setEnabled(true);
                        panel.ctrlCurrencyHeader.getField().setEditable(false);
                        panel.ctrlCurrencyHeader.getField().setValue(curCode);

                        // 通貨ｺｰﾄﾞ変更設定
                        panel.numCurrencyRatePnlHeader.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
                        panel.numCashInAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
                        // 小数点位設定
                        panel.numJapaneseCurrencyTranslatePnlHeader.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
                        // 換算レート
                        panel.numCurrencyRatePnlHeader.setValue(CURRENCYCODERATE);
                        panel.numCurrencyRatePnlHeader.setEditable(false);
                        // 円金額
                        panel.numJapaneseCurrencyTranslatePnlHeader.setEditable(false);
                        panel.numJapaneseCurrencyTranslatePnlHeader.setValue(panel.numCashInAmount.getValue());
                        decKetaHead = decKeta0;

                    }
                }
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * PDF実行
     */
    public void outputPDF() {

        // 計上日付
        String opritateDate = DateUtil.toYMDString(panel.dtAppropriateDate.getValue());

        // 船会社
        String strShipCompanyId = Util.avoidNull(panel.ctrlShipCompany.getValue());

        // 出金科目
        String strPaymentAccountId = Util.avoidNull(panel.ctrlPaymentAccount.getValue());

        // ヘッダ摘要
        String strHeadOutLineId = Util.avoidNull(panel.ctrlOutLine.getField().getValue());

        // Requests the slip's PDF with flag report: company, posting date, ship company, payment
        // account, slip number and header summary code, plus the two words also used in
        // payment-account lookups. It reads the panel and denNo, so it must run before insert()
        // clears them.
        String flg = "report";

        Map<String, Object> map = new HashMap<String, Object>();
        // PDF出力フラグ
        map.put("flag", flg);

        // 会社コード
        map.put("KaiCode", kaiCode);

        // 適用日
        map.put("opritateDate", opritateDate);

        // 船会社
        map.put("ShipCompanyId", strShipCompanyId);

        // 出金科目
        map.put("PaymentAccountId", strPaymentAccountId);

        // 伝票NO
        map.put("hdhDenNo", denNo);

        // ヘッダ摘要
        map.put("HeadOutLineId", strHeadOutLineId);

        map.put("type1", getWord("C00463"));
        map.put("type2", getWord("C00397"));

        // PDF出力
        download(panel, TRAGET_SERVLET, map);
    }

    /**
     * BigDecimalに戻す
     * 
     * @param strValue
     * @return 変換後の値
     */
    private BigDecimal convertToBigDecimal(String strValue) {
        // Null or empty gives 0; commas are removed before parsing, so '12,345.678' gives
        // 12345.678. Any other non-numeric text throws NumberFormatException to the caller.
        if ((strValue == null) || EMPTY.equals(strValue)) {
            return new BigDecimal(0);
        }
        return new BigDecimal(strValue.replaceAll(",", EMPTY));
    }

    /**
     * 基準通貨に変換する
     * 
     * @param money 外貨金額
     * @param rate 換算レート
     * @param foreignCurCode 外貨コード
     * @return 基準通貨金額
     */
    private String convertToBaseCurrency(String money, String rate, String foreignCurCode) {

        // Converts an amount to the base currency on the server with daoName
        // convert_ToBaseCurrency, sending amount, rate, company, base currency curCode and the
        // foreign code. A zero amount or rate returns "0" without a request; a failed request, an
        // IOException or an empty reply also gives "0". Amount and rate are sent as their display
        // text.
        BigDecimal bigValue = new BigDecimal(0);
        try {
            if ((convertToBigDecimal(money).signum() == 0)
                || (convertToBigDecimal(rate).signum() == 0)) {
                return "0";
            }

            List<String> lstCondition = new ArrayList<String>();
            // 金額
            lstCondition.add(money);
            // 換算レート
            lstCondition.add(rate);
            // 会社コード
            lstCondition.add(kaiCode);
            // 基準通貨
            lstCondition.add(curCode);
            // 外貨コード
            lstCondition.add(foreignCurCode);

            addSendList(lstCondition);
            addSendValues("daoName", "convert_ToBaseCurrency");

            boolean success = request(SEARCH_SERVLET);
            if (!success) {
                return bigValue.toString();
            }

            Map map = getResult();
            String value = (String) map.get("value");
            // The reply's value is parsed with new BigDecimal and returned through toString;
            // setNum writes it into a field formatted with decKeta0.
            if (!EMPTY.equals(Util.avoidNull(value))) {
                bigValue = new BigDecimal(value);
            }

        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
            return bigValue.toString();
        }

        return bigValue.toString();
    }

}
