/*
 * Defines a 500 by 300 item conversion dialog that holds one projection item group control plus
 * Settle and Close buttons in its header. initComponents creates the components.
 * allocateComponents sizes the dialog before placing the buttons, because their x positions are
 * computed from getWidth(). setTabIndex numbers the group's reference fields before the two
 * buttons.
 */
package jp.co.zaltefen.trans2.ow.ui;

import java.awt.Frame;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.ow.model.ui.TProjectionItemGroup;

/**
 * Item Conversion
 */
public class OW0260ItemConversionDialog extends TDialog {

    /** ボタンの高さ */
    protected final int BUTTON_HEIGHT = 25;

    /** ボタンの幅 */
    protected final int BUTTON_WIDTH = 110;

    public TImageButton btnSettle;

    public TButton btnClose;

    public TProjectionItemGroup ctrlItemGroup;

    /**
     * @param parent 親
     * @param mordal モーダルダイアログか
     */
    public OW0260ItemConversionDialog(Frame parent, boolean mordal) {
        super(parent, mordal);
    }

    /**
     * 初期化
     */
    public void initComponents() {
        // ヘッダー
        btnSettle = new TImageButton(IconType.SETTLE);
        btnClose = new TButton();

        // ItemGroup
        ctrlItemGroup = new TProjectionItemGroup();
    }

    /**
     * 配置
     */
    public void allocateComponents() {

        // ダイアログサイズ
        this.setSize(500, 300);

        // --------------------------------------------------------------------
        // ヘッダ配置
        // --------------------------------------------------------------------
        pnlHeader.setLayout(null);

        // 確定ボタン
        btnSettle.setSize(BUTTON_HEIGHT, BUTTON_WIDTH);
        btnSettle.setLangMessageID("C01019");
        btnSettle.setShortcutKey(KeyEvent.VK_F8);
        // With the width set to 500 above, Settle lands at x = 500 - 110 - 135 = 255 and Close at
        // 500 - 110 - 20 = 370. If setSize moved after these lines, both positions would be
        // computed from a different width.
        btnSettle.setLocation(this.getWidth() - 110 - 135, 10);

        pnlHeader.add(btnSettle);

        // 閉じるボタン
        btnClose.setSize(BUTTON_HEIGHT, BUTTON_WIDTH);
        btnClose.setLangMessageID("C01747");
        btnClose.setShortcutKey(KeyEvent.VK_F12);
        btnClose.setLocation(this.getWidth() - 110 - 20, 10);

        pnlHeader.add(btnClose);

        // --------------------------------------------------------------------
        // ボディ配置
        // --------------------------------------------------------------------
        pnlBody.setLayout(null);

        // ItemGroup
        ctrlItemGroup.setLocation(20, 20);
        pnlBody.add(ctrlItemGroup);
    }

    /**
     * コンポーネントにtabIndexを設定します.
     */
    public void setTabIndex() {
        int i = 1;

        // ItemGroup
        ctrlItemGroup.ctrlCompanyReference.setTabControlNo(i++);
        // Company, projection item, item, sub item and detail references get numbers 1 to 5, and
        // the dummy field gets 6. Settle and Close follow as 7 and 8.
        ctrlItemGroup.ctrlProjectionItemReference.setTabControlNo(i++);
        ctrlItemGroup.ctrlItemReference.setTabControlNo(i++);
        ctrlItemGroup.ctrlSubItemReference.setTabControlNo(i++);
        ctrlItemGroup.ctrlDetailItemReference.setTabControlNo(i++);
        ctrlItemGroup.dummy.setTabControlNo(i++);

        btnSettle.setTabControlNo(i++);
        btnClose.setTabControlNo(i++);
    }
}
