/*
 * Controls the GL5140 report screen: it builds the panel with itself as the callback target,
 * prefills the panel and sends report requests. During setup it asks the servlet for a close date
 * to fill the month calendar. It gives both code lookups the division value "1" and links them so
 * each chosen code becomes a bound on the other. Preview and Excel share one path: validate in
 * checkNew, confirm with the user, gather company, month, checkbox flags and code range into a
 * map, then call downloadAsync on the same servlet. FLAG tells the servlet which request is which,
 * and failures go to errorHandler with a message code.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import jp.co.zaltefen.trans.common.bizui.CallBackListener;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * B/S勘定過去残高消込表(GL5140)
 */
public class GL5140BsAccountErasingPastRecordPanelCtrl extends TPanelCtrlBase {

    /** ターゲットサーブレット */
    private static final String TRAGET_SERVLET = "GL5140BsAccountErasingPastRecordServlet";

    /** パネル */
    private GL5140BsAccountErasingPastRecordPanel panel;

    /**
     * コンストラクタ
     */
    public GL5140BsAccountErasingPastRecordPanelCtrl() {
        try {
            // Passing this lets the panel's buttons call preview and outPutExcel. initPanel must
            // come after, because it reads the panel's fields.
            panel = new GL5140BsAccountErasingPastRecordPanel(this);
            initPanel();
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00010");
        }
    }

    /**
     * 画面初期化
     */
    private void initPanel() {
        // setDate runs first and sends its own CloseDate request to the servlet.
        setDate();

        panel.ctrlBeginItem.getInputParameter().setBsAccountErasingDivision("1");
        panel.ctrlEndItem.getInputParameter().setBsAccountErasingDivision("1");
        // After a start code is chosen, it becomes the end lookup's begin code. For example,
        // picking "1000" sets "1000" as ctrlEndItem's begin code. The listener below does the
        // reverse for the end code.
        panel.ctrlBeginItem.addCallControl(new CallBackListener() {

            public void after() {
                String code = panel.ctrlBeginItem.getValue();
                panel.ctrlEndItem.getInputParameter().setBeginCode(code);
            }
        });

        panel.ctrlEndItem.addCallControl(new CallBackListener() {

            public void after() {
                String code = panel.ctrlEndItem.getValue();
                panel.ctrlBeginItem.getInputParameter().setEndCode(code);
            }
        });
    }

    @Override
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * The checks run in order and stop at the first failure, which shows a message, moves focus to
     * the offending input and returns false. The order is: empty month, neither checkbox ticked,
     * then the start and end codes rejected by Util.isSmallerThen.
     */
    protected boolean checkNew() {

        if (panel.dtObjectYears.getValue() == null) {
            super.showMessage(panel, "W00034", new Object[] { "C00606" });
            panel.dtObjectYears.requestTextFocus();
            return false;
        }

        if (!panel.chkNotCancellation.isSelected() && !panel.chkCancellationInclude.isSelected()) {
            super.showMessage(panel, "I00003", new Object[] { "C01173" });
            panel.chkNotCancellation.requestFocus();
            return false;
        }

        if (!Util.isSmallerThen(panel.ctrlBeginItem.getValue(), panel.ctrlEndItem.getValue())) {
            super.showMessage(panel, "W00036", new Object[] { "C00572" });
            panel.ctrlBeginItem.requestTextFocus();
            return false;
        }

        return true;
    }

    /**
     * 「Excel」ボタン処理
     */
    protected void outPutExcel() {
        try {
            if (!checkNew()) {
                return;
            }

            // If the user declines the Q00011 confirmation, the method returns without sending
            // anything.
            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                return;
            }

            String strKaiCode = getLoginUserCompanyCode();
            // The Excel request formats the month with DateUtil.toYMString, while preview uses a
            // "yyyy/MM" pattern.
            String objYm = DateUtil.toYMString(panel.dtObjectYears.getValue());
            // Each checkbox is sent as "1" when ticked and "0" when not, and both may be "1"
            // together.
            String strNotCancellation = panel.chkNotCancellation.isSelected() ? "1" : "0";
            String strCancellation = panel.chkCancellationInclude.isSelected() ? "1" : "0";
            String strKmkCodeStr = panel.ctrlBeginItem.getValue();
            String strKmkCodeEnd = panel.ctrlEndItem.getValue();
            Map<String, Object> mapUrl = new HashMap<String, Object>();
            mapUrl.put("KAI_CODE", strKaiCode);
            mapUrl.put("NOTCA", strNotCancellation);
            mapUrl.put("CA", strCancellation);
            mapUrl.put("YM", objYm);
            mapUrl.put("KMK_CODE_STR", strKmkCodeStr);
            mapUrl.put("KMK_CODE_END", strKmkCodeEnd);

            // FLAG "report" marks this as the Excel request. Unlike preview, this map carries no
            // LANG entry.
            mapUrl.put("FLAG", "report");

            downloadAsync(panel, TRAGET_SERVLET, mapUrl);

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * プレビュー処理
     */
    protected void preview() {
        try {
            // 入力チェック
            if (!checkNew()) {
                return;
            }

            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
                return;
            }

            String strKaiCode = getLoginUserCompanyCode();
            // The "yyyy/MM" pattern gives a four-digit year, a slash and a two-digit month. A new
            // formatter is made on each call.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM");
            String objYm = sdf.format(panel.dtObjectYears.getValue());
            String strNotCancellation = panel.chkNotCancellation.isSelected() ? "1" : "0";
            String strCancellation = panel.chkCancellationInclude.isSelected() ? "1" : "0";
            String strKmkCodeStr = panel.ctrlBeginItem.getValue();
            String strKmkCodeEnd = panel.ctrlEndItem.getValue();
            String lang = super.getLoginLanguage();
            Map<String, Object> mapUrl = new HashMap<String, Object>();
            mapUrl.put("KAI_CODE", strKaiCode);
            mapUrl.put("NOTCA", strNotCancellation);
            mapUrl.put("CA", strCancellation);
            mapUrl.put("YM", objYm);
            mapUrl.put("LANG", lang);
            mapUrl.put("KMK_CODE_STR", strKmkCodeStr);
            mapUrl.put("KMK_CODE_END", strKmkCodeEnd);
            mapUrl.put("FLAG", "preview");

            downloadAsync(panel, TRAGET_SERVLET, mapUrl);

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 締め処理日を取得
     */
    protected void setDate() {
        try {
            // The values queued with addSendValues go out with the request call below, and the
            // reply is read back through getResult.
            super.addSendValues("KAI_CODE", getLoginUserCompanyCode());
            super.addSendValues("FLAG", "CloseDate");

            if (!request(TRAGET_SERVLET)) {
                errorHandler(panel);
                return;
            }

            Map mapData = getResult();

            // An empty result leaves the calendar unset, so checkNew blocks output until the user
            // picks a month. Otherwise closeDate goes through Util.avoidNull and then
            // DateUtil.toYMDDate.
            if (!mapData.isEmpty()) {
                String strSimYearMon = Util.avoidNull(mapData.get("closeDate"));

                panel.dtObjectYears.setValue(DateUtil.toYMDDate(strSimYearMon));
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }
}
