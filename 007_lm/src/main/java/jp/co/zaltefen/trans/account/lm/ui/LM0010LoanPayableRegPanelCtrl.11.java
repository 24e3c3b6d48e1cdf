package jp.co.zaltefen.trans.account.lm.ui;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import jp.co.zaltefen.trans.account.lm.entity.LoanInfo;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.info.TUserInfo;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 借入金登録画面コントローラ
 *
 * Handles the clearing of the screen, the search and copy dialogs, the Excel export, and the
 * conversion between the panel's radio buttons and check boxes and their integer codes.
 */
public class LM0010LoanPayableRegPanelCtrl extends TPanelCtrlBase {

    /** 借入金画面 */
    protected LM0010LoanPayableRegPanel panel;

    /**
     * 借入金情報登録処理
     *
     * @param bean
     * @return true:成功
     * @throws IOException
     * @throws TException
     */
    private boolean insertLoanInfo(LoanInfo bean) throws IOException, TException {

        // フラグ
        addSendValues("flag", "insert");

        // プログラムコード
        addSendValues("prgCode", getProgramCode());

        // 会社コード
        TUserInfo TUserInfo = TClientLoginInfo.getInstance();
        // The company code always comes from the login info. It overwrites whatever the bean
        // carried, so the record is filed under the user's own company.
        bean.setCompanyCode(TUserInfo.getCompanyCode());

        // The input date is stamped on the client at send time. getBaseLoan() must not return null
        // here, or the call fails before anything is sent.
        bean.getBaseLoan().setINP_DATE(Util.getCurrentDate());

        // The bean is filled in above before it is queued, so the sent object carries the company
        // code and the input date.
        addSendObject(bean);

        // Failure is reported only by exception; this method never returns false.
        if (!request("LM0010LoanPayableRegServlet")) {
            // エラーが返された場合、処理
            if (!Util.isNullOrEmpty(getErrorMessage())) {
                // An error message from the server becomes W00005 with item C01895. The message
                // text itself is not passed on.
                throw new TException("W00005", new Object[] { "C01895" });
            }

            // A failed request without an error message falls back to the general S00002 error.
            throw new TException("S00002");
        }

        return true;
    }

    /**
     * 排他データ削除
     *
     * @throws IOException
     * @throws TException
     */
    private void delHaita() throws IOException, TException {
        // No loan number is sent, so the request is scoped by program, user and company only.
        addSendValues("prgCode", getProgramCode());
        addSendValues("flag", "delAllHaita");
        // ユーザーコード取得
        addSendValues("usrCode", getLoginUserID());
        // 会社コード取得
        addSendValues("kaiCode", getLoginUserCompanyCode());
        // Throwing here makes clearFields skip the clearing when the lock data could not be
        // removed.
        if (!request("LM0010LoanPayableRegServlet")) {
            throw new TException("S00002");
        }
    }

    /**
     * 画面項目クリア
     */
    protected void clearFields() {
        // The lock deletion runs before any field is touched. If it throws, the catch shows the
        // error and the screen keeps its data and mode.
        try {
            // 入力したデータをクリアするか選択
            if (showConfirmMessage(panel.getParentFrame(), "Q00018")) {
                // 排他データ削除
                delHaita();

                // タブに表示されるデータをクリア
                clearTabControl();

                // 削除ボタン制御
                panel.btnDelete.setEnabled(false);
                // Excelボタン制御
                panel.btnExcel.setEnabled(false);

                // 以下ヘッダー部をクリア
                // 借入ヘッダークリア
                clearPrincipalHeader();
                // 借換先ヘッダークリア
                clearSwapBHeader();
                // 借換元ヘッダークリア
                clearSwapLHeader();
                // 明細夫々のデータをユーザークラスにクリア
                panel.clearSwapMap();

                // 新規モードに設定
                setWriteMode(true);
                // 元借入番号は編集不可
                panel.ctrlFormerBorrowedMoneyNumber.setEditable(false);
                // 「借入手続き」タブを選択
                panel.tbpnlBase.setSelectedIndex(0);
                // ロールオーバー
                panel.chkRollOver.setEnabled(false);
            }
        } catch (Exception e) {
            // エラー時メッセージ表示
            errorHandler(panel, e);
        }
    }

    /**
     * 新規・更新ダイアログ内の画面項目クリア
     */
    protected void clearFieldForDialog() {

        // タブに表示されるデータをクリア
        clearTabControl();

        // 以下ヘッダー部をクリア(ダイアログ内なので削除ボタン、Excelボタンは関係ない)
        // 借入ヘッダークリア
        clearPrincipalHeader();
        // 借換先ヘッダークリア
        clearSwapBHeader();
        // 借換元ヘッダークリア
        clearSwapLHeader();
        // 明細夫々のデータをユーザークラスにクリア
        panel.clearSwapMap();
        // 「借入手続き」タブを選択
        panel.tbpnlBase.setSelectedIndex(0);
    }

    /**
     * エクセル出力ボタン
     */
    protected void exportToExcel() {

        // Nothing is sent to the server until the user confirms the export.
        if (showConfirmMessage(panel.getParentFrame(), "Q00011")) {
            try {
                // A check request comes first, so a loan deleted since it was loaded gives a
                // message instead of a download attempt.
                addSendValues("flag", "checkExcel");
                addSendValues("loanNum", panel.ctrlBorrowingNo.getValue());

                // 出力可否を取得(falseの場合は削除等により、元データがない場合)
                if (!request("LM0010LoanPayableRegServlet")) {
                    errorHandler(panel);
                }
                // The result is unboxed to boolean. A null result object would throw
                // NullPointerException and end in the catch below.
                boolean result = (Boolean) getResultObject();

                if (result) {
                    // The download gets its own map, with the same loan number as the check but
                    // flag excel.
                    Map dlValues = new HashMap();
                    dlValues.put("flag", "excel");
                    dlValues.put("loanNum", panel.ctrlBorrowingNo.getValue());

                    // Reached only when the check reported that the source data still exists.
                    download(panel, "LM0010LoanPayableRegServlet", dlValues);

                } else {
                    // 削除等により元データがない場合はメッセージを表示
                    showMessage(panel, "W00100");
                }

            } catch (Exception ex) {
                errorHandler(panel, ex);
            }
        }
    }

    /**
     * 借入番号指定ダイアログ
     */
    public void updateDialog() {
        // 借入管理画面一覧ダイアログの表示/検索
        LM0010LoanPayableRegSearchDialogCtrl slip = new LM0010LoanPayableRegSearchDialogCtrl(panel.getParentFrame(),
                2, panel, getProgramCode());
        // Dialog表示
        slip.show();
    }

    /**
     * 複写ダイアログ
     */
    public void copyDialog() {
        // 借入管理画面一覧ダイアログの表示/検索
        LM0010LoanPayableRegSearchDialogCtrl slip = new LM0010LoanPayableRegSearchDialogCtrl(panel.getParentFrame(),
                3, panel, getProgramCode());
        // Dialog表示
        slip.show();
    }

    /**
     * 確定処理
     *
     * @param selectedTbpnl
     * @return true:確認された場合
     */
    public boolean confilmData(int selectedTbpnl) {

        // 確定処理(タブごとに処理内容を変える)
        String where = "";

        // There is no default, so any other index leaves where at its initial value. These cases
        // follow the tab pane indexes (0, 2, 4), the same index 0 that clearFields selects for
        // 「借入手続き」. They are not the 1–3 section numbers used by the Kbn methods below.
        switch (selectedTbpnl) {

        // 「借入手続き」タブ
            case 0:
                where = "C00093";
                break;

            // 「借換先」タブ
            case 2:
                where = "C02891";
                break;

            // 「借換元」タブ
            case 4:
                where = "C02892";
                break;
        }

        // 確定処理
        if (showConfirmMessage(panel.getParentFrame(), "Q00004", where)) {
            // Returns the user's answer only; nothing is saved here.
            return true;
        }

        return false;
    }

    /**
     * ロールオーバーボタン制御
     *
     * @param flag
     */
    protected void setRollOver(int flag) {

        // Only 0 and 1 are handled; any other flag leaves the check box as it was.
        if (flag == 0) {
            // チェックを外す
            panel.chkRollOver.setSelected(false);

        } else if (flag == 1) {
            // チェックを付ける
            panel.chkRollOver.setSelected(true);
        }
    }

    /**
     * ロールオーバーボタン区分取得
     *
     * @return チェックされている場合、1
     */
    private int getRollOver() {

        // Inverse of setRollOver: 1 when checked, otherwise 0.
        int flag = 0;

        if (panel.chkRollOver.isSelected()) {
            flag = 1;
        }

        return flag;
    }

    /**
     * 借換/借入区分セット
     *
     * @param flag
     */
    protected void setSwapKbn(int flag) {

        // Only 0 (rdoUnUsed) and 1 (rdoUsed) are handled; other values leave the selection
        // unchanged.
        if (flag == 0) {

            // 借入の場合、非借換にチェック
            panel.rdoUnUsed.setSelected(true);

        } else if (flag == 1) {

            // 借換(元)の場合、借換済にチェック
            panel.rdoUsed.setSelected(true);
        }
    }

    /**
     * 借換/借入区分取得
     *
     * @return 借換済みの場合、1
     */
    private int getSwapKbn() {

        // Returns 1 only when rdoUsed is selected. rdoUnUsed or no selection both give 0.
        int flag = 0;

        if (panel.rdoUsed.isSelected()) {
            flag = 1;
        }

        return flag;
    }

    /**
     * 休日区分セット
     *
     * @param flag
     * @param Tab
     */
    private void setBankHolidayKbn(int flag, int Tab) {

        // Tab here is a section number: 1 借入手続き, 2 借換先, 3 借換元. Any other tab, or a flag other than
        // 0 or 1, changes nothing.
        switch (Tab) {
            // 「借入手続き」タブ
            case 1:

                if (flag == 0) {
                    // 前日にチェック
                    panel.rdoDayBefore.setSelected(true);

                } else if (flag == 1) {
                    // 翌日にチェック
                    panel.rdoNextDay.setSelected(true);
                }
                break;

            // 「借換先」タブ
            case 2:

                if (flag == 0) {
                    // 前日にチェック
                    panel.rdoSwapBorrowedMoneyDayBefore.setSelected(true);

                } else if (flag == 1) {
                    // 翌日にチェック
                    panel.rdoSwapBorrowedMoneyNextDay.setSelected(true);
                }
                break;

            // 「借換元」タブ
            case 3:

                if (flag == 0) {
                    // 前日にチェック
                    panel.rdoSwapLoanDayBefore.setSelected(true);

                } else if (flag == 1) {
                    // 翌日にチェック
                    panel.rdoSwapLoanNextDay.setSelected(true);
                }
                break;
        }
    }

    /**
     * 休日区分取得
     *
     * @param Tab
     * @return 前日の場合、0
     */
    private int getBankHolidayKbn(int Tab) {

        // Next day (1) is the fallback. An unknown tab, or a group with 前日 unselected, reads as 1.
        // After setBankHolidayKbn(0, 2), getBankHolidayKbn(2) gives 0 back.
        int flag = 1;

        switch (Tab) {
            // 「借入手続き」タブ
            case 1:

                if (panel.rdoDayBefore.isSelected()) {
                    // 前日の場合
                    flag = 0;
                }
                break;

            // 「借換先」タブ
            case 2:

                if (panel.rdoSwapBorrowedMoneyDayBefore.isSelected()) {
                    // 前日の場合
                    flag = 0;
                }
                break;

            // 「借換元」タブ
            case 3:

                if (panel.rdoSwapLoanDayBefore.isSelected()) {
                    // 前日の場合
                    flag = 0;
                }
                break;
        }

        return flag;
    }

    /**
     * バルーン区分セット
     *
     * @param flag
     * @param Tab
     */
    private void setBalloonKbn(int flag, int Tab) {

        // Uses the same section numbers as setBankHolidayKbn. Flags other than 0 or 1 leave the
        // box as it was.
        switch (Tab) {
            // 「借入手続き」タブ
            case 1:
                if (flag == 0) {
                    // チェックを外す
                    panel.chkBalloon.setSelected(false);
                } else if (flag == 1) {
                    // チェックを付ける
                    panel.chkBalloon.setSelected(true);
                }
                break;

            // 「借換先」タブ
            case 2:
                if (flag == 0) {
                    // チェックを外す
                    panel.chkSwapBorrowedMoneyBalloon.setSelected(false);
                } else if (flag == 1) {
                    // チェックを付ける
                    panel.chkSwapBorrowedMoneyBalloon.setSelected(true);
                }
                break;

            // 「借換元」タブ
            case 3:
                if (flag == 0) {
                    // チェックを外す
                    panel.chkSwapLoanBalloon.setSelected(false);
                } else if (flag == 1) {
                    // チェックを付ける
                    panel.chkSwapLoanBalloon.setSelected(true);
                }
                break;
        }
    }

    /**
     * バルーン区分取得
     *
     * @param Tab
     * @return チェックされている場合、1
     */
    private int getBalloonKbn(int Tab) {

        // Unchecked (0) is also the result for an unknown tab.
        int flag = 0;

        switch (Tab) {
            // 「借入手続き」タブ
            case 1:
                if (panel.chkBalloon.isSelected()) {
                    flag = 1;
                }
                break;

            // 「借換先」タブ
            case 2:
                if (panel.chkSwapBorrowedMoneyBalloon.isSelected()) {
                    flag = 1;
                }
                break;

            // 「借換元」タブ
            case 3:
                if (panel.chkSwapLoanBalloon.isSelected()) {
                    flag = 1;
                }
                break;
        }

        return flag;
    }

    /**
     * 金利支払区分セット
     *
     * @param flag
     * @param Tab
     */
    private void setInterestKbn(int flag, int Tab) {

        // 0 selects 先 and 1 selects 後. Other flags or tabs change nothing.
        switch (Tab) {
            // 「借入手続き」タブ
            case 1:
                if (flag == 0) {
                    // 先にチェックを付ける
                    panel.rdoPayFirst.setSelected(true);

                } else if (flag == 1) {
                    // 後にチェックを付ける
                    panel.rdoPayLater.setSelected(true);
                }
                break;

            // 「借換先」タブ
            case 2:
                if (flag == 0) {
                    // 先にチェックを付ける
                    panel.rdoSwapBorrowedMoneyPayFirst.setSelected(true);

                } else if (flag == 1) {
                    // 後にチェックを付ける
                    panel.rdoSwapBorrowedMoneyPayLater.setSelected(true);
                }
                break;

            // 「借換元」タブ
            case 3:
                if (flag == 0) {
                    // 先にチェックを付ける
                    panel.rdoSwapLoanPayFirst.setSelected(true);

                } else if (flag == 1) {
                    // 後にチェックを付ける
                    panel.rdoSwapLoanPayLater.setSelected(true);
                }
                break;
        }
    }

    /**
     * 金利支払区分取得
     *
     * @param Tab
     * @return 先の場合、0
     */
    private int getInterestKbn(int Tab) {

        // 後 (1) is the fallback, so only a selected 先 button gives 0; an unknown tab also gives 1.
        int flag = 1;

        switch (Tab) {
            // 「借入手続き」タブ
            case 1:
                if (panel.rdoPayFirst.isSelected()) {
                    // 先の場合
                    flag = 0;
                }
                break;

            // 「借換先」タブ
            case 2:
                if (panel.rdoSwapBorrowedMoneyPayFirst.isSelected()) {
                    // 先の場合
                    flag = 0;
                }
                break;

            // 「借換元」タブ
            case 3:
                if (panel.rdoSwapLoanPayFirst.isSelected()) {
                    // 先の場合
                    flag = 0;
                }
                break;
        }
        return flag;
    }

    /**
     * 金利計算区分セット
     *
     * @param flag
     * @param Tab
     */
    private void setInterestCalKbn(int flag, int Tab) {

        // 0 is 両端 and 1 is 片端. Other flags or tabs change nothing.
        switch (Tab) {
            // 「借入手続き」タブ
            case 1:
                if (flag == 0) {
                    // 両端にチェックを付ける
                    panel.rdoBothEnds.setSelected(true);

                } else if (flag == 1) {
                    // 片端にチェックを付ける
                    panel.rdoOneEnd.setSelected(true);
                }
                break;

            // 「借換先」タブ
            case 2:
                if (flag == 0) {
                    // 両端にチェックを付ける
                    panel.rdoSwapBorrowedMoneyBothEnds.setSelected(true);

                } else if (flag == 1) {
                    // 片端にチェックを付ける
                    panel.rdoSwapBorrowedMoneyOneEnd.setSelected(true);
                }
                break;

            // 「借換元」タブ
            case 3:
                if (flag == 0) {
                    // 両端にチェックを付ける
                    panel.rdoSwapLoanBothEnds.setSelected(true);

                } else if (flag == 1) {
                    // 片端にチェックを付ける
                    panel.rdoSwapLoanOneEnd.setSelected(true);
                }
                break;
        }
    }

    /**
     * 金利計算区分取得
     *
     * @param Tab
     * @return 両端の場合、0
     */
    private int getInterestCalKbn(int Tab) {

        // 両端 (0) is the fallback; only a selected 片端 button gives 1.
        int flag = 0;

        switch (Tab) {
            // 「借入手続き」タブ
            case 1:
                if (panel.rdoOneEnd.isSelected()) {
                    // 片端の場合
                    flag = 1;
                }
                break;

            // 「借換先」タブ
            case 2:
                if (panel.rdoSwapBorrowedMoneyOneEnd.isSelected()) {
                    // 片端の場合
                    flag = 1;
                }
                break;

            // 「借換元」タブ
            case 3:
                if (panel.rdoSwapLoanOneEnd.isSelected()) {
                    // 片端の場合
                    flag = 1;
                }
                break;
        }
        return flag;
    }

    /**
     * 年日数区分セット
     *
     * @param flag
     * @param Tab
     */
    private void setYearsKbn(int flag, int Tab) {

        // Unlike the other codes, this one starts at 1: 1 selects 365 and 2 selects 360. A flag of
        // 0 changes nothing.
        switch (Tab) {
            // 「借入手続き」タブ
            case 1:
                if (flag == 1) {
                    // 365にチェックを付ける
                    panel.rdo365.setSelected(true);

                } else if (flag == 2) {
                    // 360にチェックを付ける
                    panel.rdo360.setSelected(true);
                }
                break;

            // 「借換先」タブ
            case 2:
                if (flag == 1) {
                    // 365にチェックを付ける
                    panel.rdoSwapBorrowedMoney365.setSelected(true);

                } else if (flag == 2) {
                    // 360にチェックを付ける
                    panel.rdoSwapBorrowedMoney360.setSelected(true);
                }
                break;

            // 「借換元」タブ
            case 3:
                if (flag == 1) {
                    // 365にチェックを付ける
                    panel.rdoSwapLoan365.setSelected(true);

                } else if (flag == 2) {
                    // 360にチェックを付ける
                    panel.rdoSwapLoan360.setSelected(true);
                }
                break;
        }
    }

    /**
     * 年日数区分取得
     *
     * @param Tab
     * @return 365の場合、1
     */
    private int getYearsKbn(int Tab) {

        // 360 (2) is the fallback, so an unknown tab or no 365 selection reads as 2. The result is
        // never 0.
        int flag = 2;

        switch (Tab) {
            // 「借入手続き」タブ
            case 1:
                if (panel.rdo365.isSelected()) {
                    // 365の場合
                    flag = 1;
                }
                break;

            // 「借換先」タブ
            case 2:
                if (panel.rdoSwapBorrowedMoney365.isSelected()) {
                    // 365の場合
                    flag = 1;
                }
                break;

            // 「借換元」タブ
            case 3:
                if (panel.rdoSwapLoan365.isSelected()) {
                    // 365の場合
                    flag = 1;
                }
                break;
        }
        return flag;
    }

    /**
     * 端数区分セット
     *
     * @param flag
     * @param Tab
     */
    private void setFractionKbn(int flag, int Tab) {

        // There are three codes: 0 切り捨て, 1 切り上げ, 2 四捨五入. Anything else leaves the selection
        // unchanged.
        switch (Tab) {
            // 「借入手続き」タブ
            case 1:
                if (flag == 0) {
                    // 切り捨てにチェックを付ける
                    panel.rdoRoundDown.setSelected(true);

                } else if (flag == 1) {
                    // 切り上げにチェックを付ける
                    panel.rdoRoundUp.setSelected(true);

                } else if (flag == 2) {
                    // 四捨五入にチェックを付ける
                    panel.rdoHalfAdjust.setSelected(true);
                }
                break;

            // 「借換先」タブ
            case 2:
                if (flag == 0) {
                    // 切り捨てにチェックを付ける
                    panel.rdoSwapBorrowedMoneyRoundDown.setSelected(true);

                } else if (flag == 1) {
                    // 切り上げにチェックを付ける
                    panel.rdoSwapBorrowedMoneyRoundUp.setSelected(true);

                } else if (flag == 2) {
                    // 四捨五入にチェックを付ける
                    panel.rdoSwapBorrowedMoneyHalfAdjust.setSelected(true);
                }
                break;

            // 「借換元」タブ
            case 3:
                if (flag == 0) {
                    // 切り捨てにチェックを付ける
                    panel.rdoSwapLoanRoundDown.setSelected(true);

                } else if (flag == 1) {
                    // 切り上げにチェックを付ける
                    panel.rdoSwapLoanRoundUp.setSelected(true);

                } else if (flag == 2) {
                    // 四捨五入にチェックを付ける
                    panel.rdoSwapLoanHalfAdjust.setSelected(true);
                }
                break;
        }
    }

    /**
     * 端数区分取得
     *
     * @param Tab
     * @return 切り捨ての場合、0
     */
    private int getFractionKbn(int Tab) {

        // 切り捨て (0) is the fallback. An unknown tab, or a group with neither 切り上げ nor 四捨五入
        // selected, reads as 0.
        int flag = 0;

        switch (Tab) {
            // 「借入手続き」タブ
            case 1:
                if (panel.rdoRoundUp.isSelected()) {
                    // 切り上げの場合
                    flag = 1;
                } else if (panel.rdoHalfAdjust.isSelected()) {
                    // 四捨五入の場合
                    flag = 2;
                }
                break;

            // 「借換先」タブ
            case 2:
                if (panel.rdoSwapBorrowedMoneyRoundUp.isSelected()) {
                    // 切り上げの場合
                    flag = 1;
                } else if (panel.rdoSwapBorrowedMoneyHalfAdjust.isSelected()) {
                    // 四捨五入の場合
                    flag = 2;
                }
                break;

            // 「借換元」タブ
            case 3:
                if (panel.rdoSwapLoanRoundUp.isSelected()) {
                    // 切り上げの場合
                    flag = 1;
                } else if (panel.rdoSwapLoanHalfAdjust.isSelected()) {
                    // 四捨五入の場合
                    flag = 2;
                }
                break;
        }
        return flag;
    }

    /**
     * 利率条件セット
     *
     * @param flag
     * @param Tab
     */
    private void setRateCondition(int flag, int Tab) {

        // 0 固定, 1 変動, 2 利率選択; other values change nothing.
        switch (Tab) {
            // 「借入手続き」タブ
            case 1:
                if (flag == 0) {
                    // 固定にチェックを付ける
                    panel.rdoFixation.setSelected(true);

                } else if (flag == 1) {
                    // 変動にチェックを付ける
                    panel.rdoChange.setSelected(true);

                } else if (flag == 2) {
                    // 利率選択にチェックを付ける
                    panel.rdoInterestRateChoice.setSelected(true);
                }
                break;

            // 「借換先」タブ
            case 2:
                if (flag == 0) {
                    // 固定にチェックを付ける
                    panel.rdoSwapBorrowedMoneyFixation.setSelected(true);

                } else if (flag == 1) {
                    // 変動にチェックを付ける
                    panel.rdoSwapBorrowedMoneyChange.setSelected(true);

                } else if (flag == 2) {
                    // 利率選択にチェックを付ける
                    panel.rdoSwapBorrowedMoneyInterestRateChoice.setSelected(true);
                }
                break;

            // 「借換元」タブ
            case 3:
                if (flag == 0) {
                    // 固定にチェックを付ける
                    panel.rdoSwapLoanFixation.setSelected(true);

                } else if (flag == 1) {
                    // 変動にチェックを付ける
                    panel.rdoSwapLoanChange.setSelected(true);

                } else if (flag == 2) {
                    // 利率選択にチェックを付ける
                    panel.rdoSwapLoanInterestRateChoice.setSelected(true);
                }
                break;
        }
    }

    /**
     * 利率条件取得
     *
     * @param Tab
     * @return 固定の場合、0 変動の場合、1 利率選択の場合、2
     */
    private int getRateCondition(int Tab) {

        // 変動を初期値に設定
        int flag = 1;

        // Only 固定 and 利率選択 are tested. 変動 is whatever is left, including an unknown tab.
        switch (Tab) {
            // 「借入手続き」タブ
            case 1:
                if (panel.rdoFixation.isSelected()) {
                    // 固定の場合
                    flag = 0;
                } else if (panel.rdoInterestRateChoice.isSelected()) {
                    // 利率選択の場合
                    flag = 2;
                }
                break;

            // 「借換先」タブ
            case 2:
                if (panel.rdoSwapBorrowedMoneyFixation.isSelected()) {
                    // 固定の場合
                    flag = 0;
                } else if (panel.rdoSwapBorrowedMoneyInterestRateChoice.isSelected()) {
                    // 利率選択の場合
                    flag = 2;
                }
                break;

            // 「借換元」タブ
            case 3:
                if (panel.rdoSwapLoanFixation.isSelected()) {
                    // 固定の場合
                    flag = 0;
                } else if (panel.rdoSwapLoanInterestRateChoice.isSelected()) {
                    // 利率選択の場合
                    flag = 2;
                }
                break;
        }
        return flag;
    }

    /**
     * 元金条件セット
     *
     * @param flag
     * @param Tab
     */
    private void setPrincipalKbn(int flag, int Tab) {

        // Codes run from 1 to 4 here, so 0 or anything above 4 changes nothing.
        switch (Tab) {
            // 「借入手続き」タブ
            case 1:
                if (flag == 1) {
                    // 元金均等にチェックを付ける
                    panel.rdoCapitalEquality.setSelected(true);

                } else if (flag == 2) {
                    // 満期一括にチェックを付ける
                    panel.rdoExpiration.setSelected(true);

                } else if (flag == 3) {
                    // 元利均等にチェックを付ける
                    panel.rdoPrincipalAndInterestEquality.setSelected(true);

                } else if (flag == 4) {
                    // その他にチェックを付ける
                    panel.rdoEtc.setSelected(true);
                }
                break;

            // 「借換先」タブ
            case 2:
                if (flag == 1) {
                    // 元金均等にチェックを付ける
                    panel.rdoSwapBorrowedMoneyCapitalEquality.setSelected(true);

                } else if (flag == 2) {
                    // 満期一括にチェックを付ける
                    panel.rdoSwapBorrowedMoneyExpiration.setSelected(true);

                } else if (flag == 3) {
                    // 元利均等にチェックを付ける
                    panel.rdoSwapBorrowedMoneyPrincipalAndInterestEquality.setSelected(true);

                } else if (flag == 4) {
                    // その他にチェックを付ける
                    panel.rdoSwapBorrowedMoneyEtc.setSelected(true);
                }
                break;

            // 「借換元」タブ
            case 3:
                if (flag == 1) {
                    // 元金均等にチェックを付ける
                    panel.rdoSwapLoanCapitalEquality.setSelected(true);

                } else if (flag == 2) {
                    // 満期一括にチェックを付ける
                    panel.rdoSwapLoanExpiration.setSelected(true);

                } else if (flag == 3) {
                    // 元利均等にチェックを付ける
                    panel.rdoSwapLoanPrincipalAndInterestEquality.setSelected(true);

                } else if (flag == 4) {
                    // その他にチェックを付ける
                    panel.rdoSwapLoanEtc.setSelected(true);
                }
                break;
        }
    }

    /**
     * 元金条件取得
     *
     * @param tbpnl
     * @return 元金均等の場合、1 満期一括の場合、2 元利均等の場合、3 その他の場合、4
     */
    private int getPrincipalKbn(int tbpnl) {

        // 元金均等を初期値に設定
        int principal = 1;

        // tbpnl uses the same 1–3 section numbers as Tab in the other methods. 元金均等 is never
        // tested because it is the fallback, which also covers an unknown value.
        switch (tbpnl) {

            // 借入タブ
            case 1:
                if (panel.rdoExpiration.isSelected()) {
                    // 満期一括
                    principal = 2;

                } else if (panel.rdoPrincipalAndInterestEquality.isSelected()) {
                    // 元利均等
                    principal = 3;

                } else if (panel.rdoEtc.isSelected()) {
                    // その他
                    principal = 4;
                }
                break;

            // 「借換先」タブ
            case 2:
                if (panel.rdoSwapBorrowedMoneyExpiration.isSelected()) {
                    // 満期一括
                    principal = 2;

                } else if (panel.rdoSwapBorrowedMoneyPrincipalAndInterestEquality.isSelected()) {
                    // 元利均等
                    principal = 3;

                } else if (panel.rdoSwapBorrowedMoneyEtc.isSelected()) {
                    // その他
                    principal = 4;
                }
                break;

            // 「借換元」タブ
            case 3:
                if (panel.rdoSwapLoanExpiration.isSelected()) {
                    // 満期一括
                    principal = 2;

                } else if (panel.rdoSwapLoanPrincipalAndInterestEquality.isSelected()) {
                    // 元利均等
                    principal = 3;

                } else if (panel.rdoSwapLoanEtc.isSelected()) {
                    // その他
                    principal = 4;
                }
                break;
        }
        return principal;
    }

}
