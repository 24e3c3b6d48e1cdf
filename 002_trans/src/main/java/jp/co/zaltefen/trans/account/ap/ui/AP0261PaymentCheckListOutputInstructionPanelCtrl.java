/*
 * Drives the AP0261 payment check list screen: it checks the date range and status boxes, asks for
 * confirmation, then sends the screen's filter values to the AP0261 servlet. Preview and Excel
 * output go through a download call. Printing makes two requests, one for header data and one for
 * the rows, and prints locally through PaymentCheckListReportLogic2 only when at least one row
 * passes a column check. getParameter turns the panel inputs into the parameter map used by each
 * request, packing two check-box groups into digit strings. Code fields are filled either from a
 * search dialog or by a lookup on the search servlet when the field loses focus.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.ap.report.PaymentCheckListReportLogic2;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 支払先リスト AP0261
 */
public class AP0261PaymentCheckListOutputInstructionPanelCtrl extends TPanelCtrlBase
{

    /**
     * 画面
     */
    protected AP0261PaymentCheckListOutputInstructionPanel panel = new AP0261PaymentCheckListOutputInstructionPanel(this);

    /**
     * プログラムID
     */
    protected static final String PROGRAM_ID = "AP0261";

    /**
     * サレブレット
     */
    protected static final String TARGET_SERVLET = "AP0261PaymentCheckListServlet";

    /**
     * 検索ダイアログ用サレブレット
     */
    protected static final String SEARCH_SERVLET = "REFDialogAPServlet";

    /**
     * @see jp.co.zaltefen.trans.common.client.TPanelCtrlBase#getPanel()
     */
    public TPanelBusiness getPanel()
    {
        return panel;
    }

    /**
     * 「プレビュー」ボタン押下<br>
     *
     */
    public void doPreview()
    {
        try
        {
            // Validation runs before the confirmation prompt, so the user is asked to confirm only
            // a request with both dates and at least one status box. A false result from either
            // call ends the action here with no further message, because checkFun has already
            // shown its own warning.
            if (!checkFun()) return;
            if (!showConfirmMessage(panel, "Q00011")) return;

            // For preview, transferServer sends the request through download, so no result list is
            // read back here.
            transferServer("preview");

        }
        catch (Exception e)
        {
            // Failures from the prompt or the download are reported through errorHandler with
            // E00009 and are not rethrown.
            errorHandler(panel, e, "E00009");
        }
    }

    /**
     * 「Excel」ボタン押下<br>
     *
     */
    public void doExcel()
    {
        try
        {
            if (!checkFun()) return;
            if (!showConfirmMessage(panel, "Q00011")) return;

            // Same path as preview; the only difference the servlet sees is the Flag value
            // "excel".
            transferServer("excel");

        }
        catch (Exception e)
        {
            errorHandler(panel, e, "E00009");
        }
    }

    /**
     * 「印刷」ボタン押下<br>
     *
     */
    public void doPrint()
    {
        try
        {
            if (!checkFun()) return;
            if (!showConfirmMessage(panel, "Q00011")) return;

            // ヘッダー情報取得
            Map<String, Object> mapHeadData = getHeadData();

            // The header request in getHeadData is made before this one, so the result list read
            // below belongs to this "print" request.
            transferServer("print");

            // Each element is itself a List holding one row's columns.
            List list = super.getResultList();

            String lang = getLoginLanguage();

            // 印刷レポート
            boolean hasData = false;

            // 勘定内容ありかどうかチェック
            for (int row = 0; row < list.size(); row++)
            {
                List dataIte = (List)list.get(row);
                // A row counts as printable when its column at index 26 equals the string "0". One
                // such row is enough, so the loop stops at the first match. The whole list,
                // including rows with other values, is still passed to print.
                if ("0".equals(dataIte.get(26)))
                {
                    hasData = true;
                    break;
                }
            }

            if (!hasData)
            {
                // With no printable row, an info message is shown and no report is made, even
                // though both server requests have already run.
                super.showMessage(panel, "I00051");
                return;
            }

            PaymentCheckListReportLogic2 reportLogic = new PaymentCheckListReportLogic2(lang, true);

            reportLogic.print(mapHeadData, list);

        }
        catch (Exception e)
        {
            errorHandler(panel, e, "E00009");
        }
    }

    /**
     * ヘッダー情報を取得
     *
     * @return ヘッダー情報
     * @throws IOException
     * @throws TException 
     */
    protected Map<String, Object> getHeadData() throws IOException, TException
    {
        // パラメータ準備
        Map<String, Object> mapPara = getParameter("head");

        // データを送信
        super.addSendValues(mapPara);

        // サレブレットへリクエストを送信する
        if (!request(TARGET_SERVLET))
        {
            // The servlet's error text becomes the exception message, so the caller's catch shows
            // it through errorHandler.
            throw new TException(getErrorMessage());
        }

        // サレブレットからのデータを取得する
        Map<String, String> infoMap = super.getResult();

        // avoidNull turns a missing NowDate into an empty string, while Digit is stored as
        // returned and may be null.
        String nowDate = Util.avoidNull(infoMap.get("NowDate"));
        String digit = infoMap.get("Digit");

        // The header map is built by a fresh getParameter call with an empty Flag, so it carries
        // the same filter values as the requests, plus the two server values.
        Map<String, Object> mapHeadData = getParameter("");

        mapHeadData.put("NowDate", nowDate);
        mapHeadData.put("Digit", digit);

        return mapHeadData;
    }

    /**
     * サーバへ送信する<br>
     *
     * @throws TException
     * @throws IOException
     */
    protected void transferServer(String argFlag) throws TException, IOException
    {
        // パラメータ準備
        Map<String, Object> paraMap = getParameter(argFlag);

        // 出力はダウンロード
        if ("excel".equals(argFlag) || "preview".equals(argFlag))
        {
            // Preview and Excel return right after download and skip addSendValues and request;
            // any other flag, such as doPrint's "print", goes through the normal request below.
            download(panel, TARGET_SERVLET, paraMap);
            return;
        }

        // データを送信
        super.addSendValues(paraMap);

        // サレブレットへリクエストを送信する
        if (!request(TARGET_SERVLET))
        {
            // A failed request becomes a TException that carries the servlet's error text.
            throw new TException(getErrorMessage());
        }

    }

    /**
     * 画面の入力値からパラメータを作成する
     *
     * @return パラメータ
     */
    protected Map<String, Object> getParameter(String argFlag)
    {
        // 会社コード
        String kaiCode = Util.avoidNull(getLoginUserCompanyCode());

        // 支払日付自
        String beginDate = DateUtil.toYMDString(panel.dtBeginPaymentDate.getValue());
        // 支払日付至
        String endDate = DateUtil.toYMDString(panel.dtEndPaymentDate.getValue());

        // 支払状態
        String paymentStatus = getPaymentStatus();
        // 承認済フラグ
        String updateKbn = getUpdateKbn();

        // 支払先コード
        String triCode = Util.avoidNull(panel.ctrlPayer.getValue());
        // 支払方法
        String paymentMethodCode = Util.avoidNull(panel.ctrlItem.getValue());
        // 銀行口座
        String bankAccountCode = Util.avoidNull(panel.ctrlBankAccount.getValue());
        // 部門
        String depCode = Util.avoidNull(panel.ctrlAppropriateDepartment.getValue());

        // プログラムＩＤ(一時)
        String prgId = "AP0261";

        // 社員コード
        String usrCode = Util.avoidNull(getLoginUserID());

        // パラメータ準備
        Map<String, Object> paraMap = new HashMap<String, Object>();
        // Flag tells the servlet what to produce: "head", "print", "preview" or "excel", or empty
        // for the header map. The dates are YMD strings from DateUtil.
        paraMap.put("Flag", argFlag);
        paraMap.put("KaiCode", kaiCode); // 会社コード
        paraMap.put("BeginDate", beginDate); // 開始日
        paraMap.put("EndDate", endDate); // 終了日
        // UpdateKbn and PaymentStatus are the packed digit strings built by getUpdateKbn and
        // getPaymentStatus.
        paraMap.put("UpdateKbn", updateKbn); // 伝票区分
        paraMap.put("PaymentStatus", paymentStatus); // 支払状態
        paraMap.put("TriCode", triCode); // 支払先
        paraMap.put("PaymentMethodCode", paymentMethodCode); // 支払方法
        paraMap.put("BankAccountCode", bankAccountCode); // 振込銀行口座
        paraMap.put("DepCode", depCode); // 部門
        paraMap.put("PrgId", prgId); // プログラムＩＤ
        paraMap.put("UsrId", usrCode); // 社員コード
        // 会社名称
        paraMap.put("KaiName", "");
        // 基軸通貨コード
        paraMap.put("BaseCur", TClientLoginInfo.getInstance().getCompanyInfo().getBaseCurrencyCode());

        // KaiName is always empty, and BaseCur comes from the login company info. A new map is
        // built on each call, so getHeadData can add keys to it.
        return paraMap;
    }

    /**
     * 伝票区分
     * @return String
     */
    protected String getUpdateKbn()
    {
        // Always four characters. Both boxes checked gives "1234", entry only gives "1004",
        // approve only gives "0234", and neither gives "0004".
        String updateKbn = "";
        if (panel.chkEntry.isSelected())// 未承認
            updateKbn += "1";
        else
            updateKbn += "0";

        if (panel.chkApprove.isSelected()) // 承認済
            updateKbn += "234";
        else
            updateKbn += "004";

        return updateKbn;

    }

    /**
     * 支払状態
     * @return String
     */
    protected String getPaymentStatus()
    {
        // Builds four digits in this order: not processing, a fixed "0", payment settled,
        // reservation. For example, with not processing and reservation checked the result is
        // "1001".
        String paymentStatus = "";

        if (panel.chkNotProcessing.isSelected())
            paymentStatus += "1";
        else
            paymentStatus += "0";

        // No check box feeds the second position, so it is always "0".
        paymentStatus += "0";

        if (panel.chkPaymentSettle.isSelected())
            paymentStatus += "1";
        else
            paymentStatus += "0";

        if (panel.chkReservation.isSelected())
            paymentStatus += "1";
        else
            paymentStatus += "0";

        return paymentStatus;
    }

    /**
     * 入力チェック
     *
     * @return
     */
    public boolean checkFun()
    {

        // An empty begin date shows W00034 with its label code and moves focus to that field. The
        // end date below is handled the same way.
        if (Util.isNullOrEmpty(panel.dtBeginPaymentDate.getValue()))
        {
            super.showMessage(panel, "W00034", new Object[]{"C10402"});
            panel.dtBeginPaymentDate.requestTextFocus();
            return false;
        }

        if (Util.isNullOrEmpty(panel.dtEndPaymentDate.getValue()))
        {
            super.showMessage(panel, "W00034", new Object[]{"C10403"});
            panel.dtEndPaymentDate.requestTextFocus();
            return false;
        }

        // 大小判定
        if (!Util.isSmallerThenByYMD(panel.dtBeginPaymentDate.getValue(), panel.dtEndPaymentDate.getValue()))
        {
            // When Util.isSmallerThenByYMD returns false for begin against end, a warning is shown
            // and focus goes to the begin date.
            super.showMessage(panel, "W00035", new Object[]{"C01098"});
            panel.dtBeginPaymentDate.requestTextFocus();
            return false;
        }

        // At least one shown status box must be checked.
        if ((!panel.chkNotProcessing.isSelected())
            && (!panel.chkPaymentSettle.isSelected()) && (!panel.chkReservation.isSelected()))
        {
            // Only the three boxes that feed getPaymentStatus are checked here; the approval boxes
            // for UpdateKbn are not required.
            super.showMessage(panel, "I00020", new Object[]{"C10214"});
            panel.chkNotProcessing.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * 検索用ダイアログを表示する
     *
     * @param bfield
     * @param buttonName
     */
    public void searchDialog(TButtonField bfield, String buttonName)
    {
        try
        {
            String top = "";
            String code = "";
            String nameS = "";
            String nameK = "";
            // Dialog case 3 is used for every button except the bank account, which sets 4. An
            // unrecognized buttonName keeps case 3 with every label empty.
            int intCase = 3;

            if ("Paymenter".equals(buttonName))
            {
                // The title joins two word lookups, while code, nameS and nameK are passed to the
                // dialog as word codes.
                top = getWord("C01690") + getWord("C02406");
                code = "C10309";
                nameS = "C02534";
                nameK = "C02535";

            }
            else if ("PaymenteMethod".equals(buttonName))
            {
                // 支払方法
                top = getWord("C00233") + getWord("C02406");
                code = "C00864";
                nameS = "C00865";
                nameK = "C00866";

            }
            else if ("ApproDep".equals(buttonName))
            {
                // 伝票が振り分けられた部門
                top = getWord("C00863") + getWord("C02406");
                code = "C00571";
                nameS = "C10389";
                nameK = "C02560";

            }
            else if ("PaymentBankAccount".equals(buttonName))
            {
                top = "C02519";
                code = "C00857";
                nameS = "C00124";
                nameK = "C00794";
                intCase = 4;
            }

            Map<String, String> param = new HashMap<String, String>();
            param.put("top", top);
            param.put("code", code);

            param.put("nameS", nameS);
            param.put("nameK", nameK);

            REFDialogCtrl searchDialog = new REFDialogCtrl(panel.getParentFrame(), intCase, param);

            // The start and end codes are left empty, and the server name is the button name, so
            // the dialog's query follows the pressed button.
            searchDialog.setStartCode("");
            searchDialog.setEndCode("");
            searchDialog.setServerName(buttonName);

            // When the field already holds a code, the dialog is preset to it and
            // searchData(false) runs before the dialog is shown.
            if (!Util.isNullOrEmpty(bfield.getValue()))
            {
                searchDialog.setCode(String.valueOf(bfield.getValue()));
                searchDialog.searchData(false);
            }

            searchDialog.show(true);

            // showDialog reads the dialog's selection after show returns and copies it into the
            // field.
            showDialog(searchDialog, bfield);

        }
        catch (Exception e)
        {
            errorHandler(panel, e, "E00009");
        }
    }

    /**
     * 戻り値をセットして画面へ表示する
     * @param dialog
     * @param bfield
     * @return boolean　成功：True、失败：False
     */
    protected boolean showDialog(REFDialogCtrl dialog, TButtonField bfield)
    {

        // Only a settled dialog writes back: info[0] becomes the field's code and info[1] its
        // notice text. Focus returns to the field either way.
        if (dialog.isSettle())
        {
            String[] info = dialog.getCurrencyInfo();

            bfield.setValue(info[0]);

            bfield.setNoticeValue(info[1]);

            bfield.getField().requestFocus();

            return true;
        }

        bfield.getField().requestFocus();

        return false;

    }

    /**
     * 対象テキスト入力エリアから離れる前の処理
     * @param bfield			対象エリア
     * @param flag 				処理区分
     * @return boolean
     */
    public boolean lostFocus(TButtonField bfield, String flag)
    {
        try
        {
            // A blank code clears the notice and returns true without any request, so an empty
            // field is accepted.
            String code = Util.avoidNull(bfield.getValue());

            if (Util.isNullOrEmpty(code))
            {
                bfield.setNoticeValue("");
                return true;
            }

            // NameS and NameK are sent empty, so the lookup is by code within the login company.
            addSendValues("FLAG", flag);
            addSendValues("KaiCode", Util.avoidNull(getLoginUserCompanyCode()));
            addSendValues("Code", code);
            addSendValues("NameS", "");
            addSendValues("NameK", "");

            if (request(SEARCH_SERVLET))
            {
                List list = getResultList();
                if (list.size() > 0)
                {

                    // Only the first row is used. For the flag "PaymentBankAccount", columns 1 and
                    // 2 are joined with a space; for any other flag only column 1 is shown.
                    if ("PaymentBankAccount".equals(flag))
                    {
                        bfield.setNoticeValue((String)((List)list.get(0)).get(1) + " "
                            + (String)((List)list.get(0)).get(2));
                    }
                    else
                    {
                        bfield.setNoticeValue((String)((List)list.get(0)).get(1));
                    }
                    return true;
                }
                else
                {
                    bfield.setNoticeValue("");

                    // The warning's label depends on the "search"-prefixed flag. Any other flag
                    // still clears the notice, refocuses and returns false, but shows no message.
                    if ("searchPaymenter".equals(flag))
                    {
                        super.showMessage(panel, "W00081", new Object[]{"C01690"});
                    }
                    else if ("searchPaymenteMethod".equals(flag))
                    {
                        super.showMessage(panel, "W00081", new Object[]{"C00233"});
                    }
                    else if ("searchPaymentBankAccount".equals(flag))
                    {
                        super.showMessage(panel, "W00081", new Object[]{"C00857"});
                    }
                    else if ("searchApproDep".equals(flag))
                    {
                        super.showMessage(panel, "W00081", new Object[]{"C00863"});
                    }
                    bfield.getField().requestFocus();
                    return false;
                }
            }
            else
            {
                // A failed request is reported, focus returns to the field, and false keeps the
                // caller from treating the code as valid.
                errorHandler(panel);
                bfield.getField().requestFocus();
                return false;
            }
        }
        catch (IOException e)
        {
            // An IOException is reported with E00009 and returns false without moving focus.
            errorHandler(panel, e, "E00009");
            return false;
        }

    }

}
