/*
 * Lays out a start-code field above an end-code field in an inner panel and keeps the two linked:
 * when either field calls after() on its listener, that field's trimmed code is copied into the
 * other field as its begin or end code. Company code, management type, edit mode, tab number and
 * the loan-customer option are each passed to both fields in the same way. The constructor runs
 * init, which creates both fields through createBeginField and createEndField before it sizes and
 * places them.
 */
package jp.co.zaltefen.trans.account.bg.bizui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import jp.co.zaltefen.trans.common.bizui.CallBackListener;
import jp.co.zaltefen.trans.common.bizui.TManagementEnhancingField;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.message.MessageUtil;

/**
 * 予算管理コンポーネント(共通部分)
 */
public class TBGCustomRangeField extends TPanel {

    private static final long serialVersionUID = 1L;

    /** 予算管理の範囲指定エリア */
    private TPanel pnlRangeSpecification;

    /** 開始コード */
    private TManagementEnhancingField ctrlBeginItem;

    /** 終了コード */
    private TManagementEnhancingField ctrlEndItem;

    /**
     * init reads the two label ids during construction, so a subclass can only change them in time
     * by overriding init and setting them before calling super.init(); a subclass's own field
     * initializers run only after this constructor has already called init.
     */
    protected String beginLblMsgId = "C01013"; // 開始

    protected String endLblMsgId = "C00260"; // 終了

    /**
     * コンストラクタ
     */
    public TBGCustomRangeField() {
        init();
    }

    /**
     * コンポーネントの生成
     */
    protected void init() {
        // Both fields must be created by the two create methods before the setup steps below,
        // because those steps dereference ctrlBeginItem and ctrlEndItem.
        setLayout(new GridBagLayout());

        // 初期化
        pnlRangeSpecification = new TPanel();

        // 開始入力フィールドの生成
        createBeginField();

        // 終了入力フィールドの生成
        createEndField();

        // 本体パネル設定
        pnlRangeSpecification.setLayout(new GridBagLayout());
        pnlRangeSpecification.setPreferredSize(new Dimension(400, 45));

        // 開始入力フィールド設定
        ctrlBeginItem.setButtonSize(75);
        ctrlBeginItem.setFieldSize(95);
        ctrlBeginItem.setNoticeSize(220);
        ctrlBeginItem.setMaxLength(10);
        TGuiUtil.setComponentSize(ctrlBeginItem, new Dimension(400, 20));
        ctrlBeginItem.setLangMessageID(beginLblMsgId);


        // The start field goes in row 0 with a 5-pixel bottom inset, which is the only space
        // between the two rows.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;

        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlRangeSpecification.add(ctrlBeginItem, gridBagConstraints);

        // 終了入力フィールド設定
        ctrlEndItem.setButtonSize(75);
        ctrlEndItem.setFieldSize(95);
        ctrlEndItem.setNoticeSize(220);
        ctrlEndItem.setMaxLength(10);
        TGuiUtil.setComponentSize(ctrlEndItem, new Dimension(400, 20));
        ctrlEndItem.setLangMessageID(endLblMsgId);


        // A fresh constraints object is used so the start field's inset does not carry over; the
        // end field sits in row 1 with no insets.
        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;

        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        pnlRangeSpecification.add(ctrlEndItem, gridBagConstraints);

        // 本体パネル配置
        gridBagConstraints = new GridBagConstraints();
        // The inner panel is the only child of this panel, placed at row 0, column 0 and anchored
        // left.
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlRangeSpecification, gridBagConstraints);

    }

    /**
     * 開始コード入力フィールドの生成
     */
    public void createBeginField() {
        ctrlBeginItem = new TManagementEnhancingField();
        // When the begin field calls after() on this listener, its trimmed text becomes the end
        // field's begin code; for example, typing " 100 " in the start field gives the end field
        // the begin code "100".
        ctrlBeginItem.addCallControl(new CallBackListener() {

            @Override
            public void after() {
                // 開始
                String code = getBeginCode();
                ((TManagementEnhancingField) getEndField()).setBeginCode(code);
            }
        });
    }

    /**
     * 終了コード入力フィールドの生成
     */
    public void createEndField() {
        ctrlEndItem = new TManagementEnhancingField();
        // Mirror of the begin side: the end field's trimmed text becomes the begin field's end
        // code, so each field learns the other's current value.
        ctrlEndItem.addCallControl(new CallBackListener() {

            @Override
            public void after() {
                // 終了
                String code = getEndCode();
                ((TManagementEnhancingField) getBeginField()).setEndCode(code);
            }
        });
    }

    /**
     * 本体パネルを戻します。
     * 
     * @return 本体パネル
     */
    public TPanel getBasePanel() {
        return pnlRangeSpecification;
    }

    /**
     * 開始コード
     * 
     * @return 開始コード入力フィールド
     */
    public TButtonField getBeginField() {
        return ctrlBeginItem;
    }

    /**
     * 終了コード
     * 
     * @return 終了コード入力フィールド
     */
    public TButtonField getEndField() {
        return ctrlEndItem;
    }

    /**
     * タブコントロールを設定する
     * 
     * @param no
     */
    public void setTabControlNo(int no) {
        ctrlBeginItem.setTabControlNo(no);
        ctrlEndItem.setTabControlNo(no);

    }

    /**
     * 開始コードを戻します。
     * 
     * @return 開始コード
     */
    public String getBeginCode() {

        // Leading and trailing blanks are dropped, so a field holding only spaces yields an empty
        // string.
        return ctrlBeginItem.getField().getText().trim();

    }

    /**
     * 終了コードを戻します。
     * 
     * @return 終了コード
     */
    public String getEndCode() {

        return ctrlEndItem.getField().getText().trim();

    }

    /**
     * メッセージマスタからメッセージを取得します。
     * 
     * @param wordId
     * @return メッセージ
     */
    public String getWord(String wordId) {

        // The word is looked up in the language of the logged-in user, read from the shared login
        // info.
        String lang = TClientLoginInfo.getInstance().getUserLanguage();

        return MessageUtil.getWord(lang, wordId);

    }

    /**
     * 開始コード、終了コードの可・不可を設定します。
     * 
     * @param state
     *            可の場合TRUE、不可の場合FALSE
     */
    public void setFieldEnable(boolean state) {
        // true makes both fields editable and false makes both read-only; this method never sets
        // the two fields differently.
        ctrlBeginItem.setEditMode(state);
        ctrlEndItem.setEditMode(state);
    }

    /**
     * 開始コード、終了コードの会社コードを設定します。
     * 
     * @param kaiCode 会社コード
     */
    public void setFieldCompanyCodes(String kaiCode) {
        ctrlBeginItem.setCompanyCode(kaiCode);
        ctrlEndItem.setCompanyCode(kaiCode);
    }

    /**
     * 開始コード、終了コードの管理区分を設定します。
     * 
     * @param type 管理区分
     */
    public void setManagementType(int type) {
        ctrlBeginItem.setManagementType(type);
        ctrlEndItem.setManagementType(type);
    }

    /**
     * 借入先を設定
     * 
     * @param isVisible 表示の場合true
     */
    public void setLoanCustomer(boolean isVisible) {
        ctrlBeginItem.setLoanCustomer(isVisible);
        ctrlEndItem.setLoanCustomer(isVisible);
    }
}
