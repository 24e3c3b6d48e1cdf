/*
 * Drives a foreign currency revaluation balance instruction panel. The constructor asks the
 * servlet with FLAG "init" for SIMCTL and sets the slip year-month field to the first day of that
 * month. It then calls initPanel, which links the begin and end account fields. checkNew validates
 * the date and the account order. outPutExcel and preview ask for confirmation "Q00011" and pass
 * the map from getParamMap, with FLAG "excel" or "preview", to downloadAsync on the same servlet.
 * Neither outPutExcel nor preview calls checkNew.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.bizui.CallBackListener;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 外貨再評価残高指示画面
 */
public class GL0290ForeignCurrencyRevaluationBalanceInstructionPanelCtrl extends TPanelCtrlBase {

    /** パネル */
    private GL0290ForeignCurrencyRevaluationBalanceInstructionPanel panel = new GL0290ForeignCurrencyRevaluationBalanceInstructionPanel(this);

    /** サーブレット名 */
    private static final String TRAGET_SERVLET = "GL0290ForeignCurrencyRevaluationBalanceInstructionServlet";

    /** 会社コード */
    private static final String KAI_CODE = "KAICODE";

    /** ユーザID */
    private static final String USER_CODE = "USERCODE";

    /** 伝票年月 */
    private static final String DEN_YM = "DENYM";

    /** 科目範囲 開始コード カラム名 */
    private static final String KMK_HANI_STR = "KMKHANISTR";

    /** 科目範囲 終了コード カラム名 */
    private static final String KMK_HANI_END = "KMKHANIEND";

    /** フラグカラム */
    private static final String FLAG = "FLAG";

    /** Preview */
    private static final String PROCESS_FLG_PREVIEW = "preview";

    /** Excel */
    private static final String PROCESS_FLG_EXCEL = "excel";

    /**
     * コンストラクタ.
     */
    public GL0290ForeignCurrencyRevaluationBalanceInstructionPanelCtrl() {
        try {
            String strKaiCode = getLoginUserCompanyCode();
            String strDenYM = "";

            // Company code and FLAG "init" are queued with addSendValues for the request below.
            super.addSendValues(KAI_CODE, strKaiCode);
            // Servlet呼び出しし、伝票年月を設定する。
            super.addSendValues(FLAG, "init");

            Map<String, String> sendValues = new TreeMap<String, String>();
            sendValues.put(KAI_CODE, strKaiCode);
            sendValues.put(FLAG, "init");

            super.request(TRAGET_SERVLET);
            Map simDenYMMap = this.getResult();
            // avoidNull turns a missing SIMCTL into an empty string.
            strDenYM = Util.avoidNull(simDenYMMap.get("SIMCTL"));
            // Characters 0–3 and 4–5 form "yyyy/MM/01", the first day of that month. A value
            // shorter than six characters makes substring throw, and the catch below then handles
            // it, skipping initPanel.
            Date dtSimCtlDate = DateUtil.toYMDDate(strDenYM.substring(0, 4) + "/" + strDenYM.substring(4, 6) + "/01");
            panel.dtSliptYears.setValue(dtSimCtlDate); // 初期値設定

            // 科目動作の設定
            initPanel();
        } catch (Exception e) {
            // Any exception in the init sequence is reported with "E00010". The steps after the
            // failing one do not run.
            errorHandler(panel.getParentFrame(), e, "E00010");
        }
    }

    /**
     * 科目動作の設定
     * 
     */
    private void initPanel() {
        // Both account fields get revaluation object flag "1" on their input parameters.
        panel.ctrlBeginItem.getInputParameter().setRevaluationObjectFlag("1");
        panel.ctrlEndItem.getInputParameter().setRevaluationObjectFlag("1");
        // After the begin field's call control runs, its code becomes the begin bound of the end
        // field.
        panel.ctrlBeginItem.addCallControl(new CallBackListener() {

            public void after() {
                String code = panel.ctrlBeginItem.getValue();
                panel.ctrlEndItem.getInputParameter().setBeginCode(code);
            }
        });

        // After the end field's call control runs, its code becomes the end bound of the begin
        // field, so each lookup is limited by the other's current value.
        panel.ctrlEndItem.addCallControl(new CallBackListener() {

            public void after() {
                String code = panel.ctrlEndItem.getValue();
                panel.ctrlBeginItem.getInputParameter().setEndCode(code);
            }
        });

    }

    /**
     * セグメントパネルクラス取得
     * 
     * @return セグメントパネルクラス。
     */
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * 終了コードが開始コードより小さいのかどうかをチェックする。
     * 
     * @return true:チェック成功　false：チェック失敗
     */
    protected boolean checkNew() {

        // 開始と終了コードのチェック
        // 伝票日付が空白のチェック
        if (panel.dtSliptYears.getValue() == null) {
            // A missing slip year-month shows "W00034" with "C01255" and refocuses the date field.
            super.showMessage(panel, "W00034", "C01255");
            panel.dtSliptYears.requestTextFocus();
            return false;
        }
        // 終了コードが空白場合、次の判断を実行しない。
        if (Util.isNullOrEmpty(panel.ctrlEndItem.getValue())) {
            // An empty end code ends the check successfully, so only a begin code, or no codes at
            // all, is accepted.
            return true;
        }

        // 開始と終了コードの入力チェック
        if (!Util.isSmallerThen(panel.ctrlBeginItem.getValue(), panel.ctrlEndItem.getValue())) {
            // With both codes present, the pair is rejected when Util.isSmallerThen returns false
            // for begin against end.
            super.showMessage(panel, "W00036", "C00572");
            panel.ctrlBeginItem.requestTextFocus();
            return false;
        }

        return true;
    }

    /**
     * Excel出力
     */
    protected void outPutExcel() {
        try {
            // Declining the confirmation returns before any parameters are built.
            if (!this.showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                return;
            }

            downloadAsync(panel, TRAGET_SERVLET, getParamMap(PROCESS_FLG_EXCEL));
        } catch (Exception exp) {
            // Exceptions from getParamMap or downloadAsync are reported with "E00009".
            errorHandler(panel.getParentFrame(), exp, "E00009");
        }
    }

    /**
     * Preview
     */
    protected void preview() {
        try {
            if (!this.showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                return;
            }

            // This matches outPutExcel, with FLAG "preview".
            downloadAsync(panel, TRAGET_SERVLET, getParamMap(PROCESS_FLG_PREVIEW));
        } catch (Exception exp) {
            errorHandler(panel.getParentFrame(), exp, "E00009");
        }
    }

    /**
     * サーブレットへ渡すパラメーターマップを作成する
     * 
     * @param strProcessFlg 処理フラグ
     * @return サーブレットへ渡すパラメーターマップ
     */
    private Map getParamMap(String strProcessFlg) {
        // The TreeMap keeps the parameter keys in sorted order.
        Map param = new TreeMap();

        // サーブレット呼び出しパラメータの作成
        param.put(KAI_CODE, this.getLoginUserCompanyCode());
        // DENYM is derived from DateUtil.toYMDHMSString of the date field. The first ten
        // characters are kept, the slashes are removed, and the first six remain, so the day and
        // time are dropped. This needs a non-null date, which checkNew tests.
        param.put(USER_CODE, this.getLoginUserID());
        // 年月数式
        Object objDenYmStr = DateUtil.toYMDHMSString(panel.dtSliptYears.getValue()).substring(0, 10);
        // YYYY/MM/dd ->YYYYMM
        param.put(DEN_YM, Util.avoidNull(objDenYmStr).replace("/", "").substring(0, 6));
        // 開始コード
        param.put(KMK_HANI_STR, panel.ctrlBeginItem.getField().getText());
        // 終了コード
        param.put(KMK_HANI_END, panel.ctrlEndItem.getField().getText());
        // KMKHANISTR and KMKHANIEND above take the fields' typed text rather than getValue, so
        // they may be empty strings.
        param.put(FLAG, strProcessFlg);

        return param;
    }

}
