/*
 * A titled panel of fixed size holding two mutually exclusive radio buttons, rdoYes selected by
 * default and rdoNo stacked beneath it, with captions taken from message IDs; callers read the
 * public buttons directly and can give both the same tab-control number.
 */
package jp.co.zaltefen.trans.account.bg.bizui;

import java.awt.Dimension;

import javax.swing.ButtonGroup;

import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;

public class TManagementPageBreak extends TTitlePanel {

    public TRadioButton rdoYes = new TRadioButton();

    public TRadioButton rdoNo = new TRadioButton();

    public TManagementPageBreak() {
        initComponents();
    }

    protected void initComponents() {
        // Putting both buttons in one group lets only one of them stay selected at a time.
        ButtonGroup btngrpAmountUnit = new ButtonGroup();

        TGuiUtil.setComponentSize(this, new Dimension(130, 70));

        // The panel title is the short word looked up for the ID in the user's language, while the
        // buttons below receive raw message IDs.
        setLangMessageID(getShortWord("C03324"));

        rdoYes.setLangMessageID("C02100");
        rdoYes.setSelected(true);
        TGuiUtil.setComponentSize(rdoYes, new Dimension(125, 20));
        rdoYes.setLocation(5, 5);
        add(rdoYes);

        rdoNo.setLangMessageID("C02099");
        TGuiUtil.setComponentSize(rdoNo, new Dimension(125, 20));
        // The position is computed from rdoYes's location and height, so rdoYes must be sized and
        // placed first.
        rdoNo.setLocation(rdoYes.getX(), rdoYes.getY() + rdoYes.getHeight());
        add(rdoNo);

        btngrpAmountUnit.add(rdoYes);
        btngrpAmountUnit.add(rdoNo);
    }

    public void setTabControlNo(int no) {
        rdoYes.setTabControlNo(no);
        rdoNo.setTabControlNo(no);
    }

    /**
     * The short word is looked up in the logged-in user's language.
     */
    public String getShortWord(String messageId) {
        return MessageUtil.getShortWord(TClientLoginInfo.getInstance().getUserLanguage(), messageId);
    }

}
