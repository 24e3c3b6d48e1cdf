/*
 * Controller that owns the upload panel and carries out its single action. The constructor builds
 * the panel and passes itself in. upload puts the login user's company code in a map, sends it to
 * the servlet named by TRAGET_SERVLET through the inherited uploadDAT, and reports the outcome
 * with a message.
 */
package jp.co.zaltefen.trans.account.ar.ui;

import java.util.HashMap;
import java.util.Map;

import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;

/**
 * 現金・小切手入金対応資金移動データ取り込み画面
 */
public class AR0070CashInDataUptakeProcessingPanelCtrl extends TPanelCtrlBase {

    /** パネル */
    protected AR0070CashInDataUptakeProcessingPanel panel;

    /** 対象サーブレット */
    private static final String TRAGET_SERVLET = "AR0070CashInDataUptakeServlet";

    /**
     * コンストラクタ
     */
    public AR0070CashInDataUptakeProcessingPanelCtrl() {

        try {
            // Passing this lets the panel's button call back into upload.
            panel = new AR0070CashInDataUptakeProcessingPanel(this);

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00010");
        }
    }

    /*
     * @see
     * jp.co.zaltefen.trans.common.client.TPanelCtrlBase#getPanel()
     */
    @Override
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * 指定DATファイルをサーバにアップロードするAction
     */
    public void upload() {
        try {
            String strKaiCode = getLoginUserCompanyCode();
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("kaiCode", strKaiCode);

			// Nothing is shown when uploadDAT returns false. On true, a binary response shows
			// W00200 and then runs executeResultFile; any other response shows I00013 alone.
			if (uploadDAT(panel, TRAGET_SERVLET, map)) {
				if (isBinaryResponse()) {
					showMessage(panel, "W00200");
					executeResultFile(panel);
				} else {
					showMessage(panel, "I00013");
				}
			}

        } catch (Exception e) {
            // Any exception from these steps, including reading the company code, is reported
            // through errorHandler with E00009 and does not propagate to the button listener.
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }
}
