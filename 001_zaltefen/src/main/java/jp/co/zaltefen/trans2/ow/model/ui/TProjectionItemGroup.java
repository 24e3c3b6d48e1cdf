/*
 * Builds a panel of five stacked reference fields, for company, projection item, item, sub-item
 * and detail item, plus a zero-sized numeric field, placed at absolute positions. Every data
 * method (entity, search conditions, clear, emptiness, refresh, input check) forwards to a
 * TProjectionItemGroupController. That controller is created last in each constructor, after the
 * fields exist. Callback listeners attach only to the item, sub-item and detail item fields.
 */
package jp.co.zaltefen.trans2.ow.model.ui;

import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.common.model.ui.TCompanyReference;
import jp.co.zaltefen.trans2.common.model.ui.TDetailItemReference;
import jp.co.zaltefen.trans2.common.model.ui.TItemReference;
import jp.co.zaltefen.trans2.common.model.ui.TSubItemReference;
import jp.co.zaltefen.trans2.model.item.DetailItemSearchCondition;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.ItemGroupSearchCondition;
import jp.co.zaltefen.trans2.model.item.ItemSearchCondition;
import jp.co.zaltefen.trans2.model.item.SubItemSearchCondition;

/**
 * プロジェクションアイテムグループ(項目)
 */
public class TProjectionItemGroup extends TPanel {

    /** 事業先 */
    public TCompanyReference ctrlCompanyReference;

    /** プロジェクションアイテム */
    public TProjectionItemReference ctrlProjectionItemReference;

    /** 項目 */
    public TItemReference ctrlItemReference;

    /** サブ項目 */
    public TSubItemReference ctrlSubItemReference;

    /** 内訳項目 */
    public TDetailItemReference ctrlDetailItemReference;

    /** ダミー */
    public TLabelNumericField dummy;

    /** コントローラー */
    public TProjectionItemGroupController controller;

    /**
     * コンストラクタ
     */
    public TProjectionItemGroup() {
        // The controller is created after components are built and placed, so the overridable
        // createController can rely on populated fields.
        initComponents();
        allocateComponents();
        this.controller = createController();
    }

    /**
     * コンストラクタ
     * 
     * @param type TYPE
     */
    public TProjectionItemGroup(TReference.TYPE type) {
        // The type reaches only the item, sub-item and detail item references; the company and
        // projection item references use their no-argument constructors.
        initComponents(type);
        allocateComponents();
        this.controller = createController();
    }

    /**
     * コントローラの生成. サブクラスでオーバーライドされるかもしれません.
     * 
     * @return コントローラ
     */

    public TProjectionItemGroupController createController() {
        // Subclasses can return their own controller here; the constructors store whatever this
        // returns in controller.
        return new TProjectionItemGroupController(this);
    }

    /**
     * 画面コンポーネントの初期化
     */
    protected void initComponents() {
        // The no-argument path uses the BUTTON type for the three item references.
        initComponents(TReference.TYPE.BUTTON);
    }

    /**
     * 画面コンポーネントの初期化
     * 
     * @param type TYPE
     */
    protected void initComponents(TReference.TYPE type) {
        ctrlCompanyReference = new TCompanyReference();
        ctrlProjectionItemReference = new TProjectionItemReference();
        ctrlItemReference = new TItemReference(type);
        ctrlSubItemReference = new TSubItemReference(type);
        ctrlDetailItemReference = new TDetailItemReference(type);
        dummy = new TLabelNumericField();
    }

    /**
     * 画面コンポーネントの配置
     */
    protected void allocateComponents() {

        // Each row is LINE (20) pixels high and a field on row n is placed at y = LINE * (n - 1);
        // the width constants are shared by every reference field.
        int line = 0;
        int LABEL_W = 75;
        int CODE_W = 75;
        int BUTTON_W = 80;
        int NAME_W = 200;
        int LINE = 20;

        // The panel is as wide as the item reference and 200 pixels high, room for ten 20-pixel
        // rows.
        setSize(ctrlItemReference.getWidth(), LINE * 10);
        // With a null layout the setLocation calls below are absolute positions, so the panel size
        // set above does not adapt to the children.
        setLayout(null);

        line++;
        // 事業先
        ctrlCompanyReference.setLocation(0, LINE * (line - 1));
        ctrlCompanyReference.setButtonSize(BUTTON_W);
        ctrlCompanyReference.setCodeSize(CODE_W);
        ctrlCompanyReference.setLabelSize(LABEL_W);
        ctrlCompanyReference.setNameSize(NAME_W);

        add(ctrlCompanyReference);

        line++;
        // プロジェクションアイテム
        ctrlProjectionItemReference.setLocation(0, LINE * (line - 1));
        ctrlProjectionItemReference.setButtonSize(BUTTON_W);
        ctrlProjectionItemReference.setCodeSize(CODE_W);
        ctrlProjectionItemReference.setLabelSize(LABEL_W);
        ctrlProjectionItemReference.setNameSize(NAME_W);
        add(ctrlProjectionItemReference);

        // 1行空ける
        line++;

        // The skipped row leaves y = 40 empty, so the item reference lands on row 4 at y = 60.
        line++;
        // 項目
        ctrlItemReference.setLocation(0, LINE * (line - 1));
        ctrlItemReference.setButtonSize(BUTTON_W);
        ctrlItemReference.setCodeSize(CODE_W);
        ctrlItemReference.setLabelSize(LABEL_W);
        ctrlItemReference.setNameSize(NAME_W);
        add(ctrlItemReference);

        line++;
        // サブ項目
        ctrlSubItemReference.setLocation(0, LINE * (line - 1));
        ctrlSubItemReference.setButtonSize(BUTTON_W);
        ctrlSubItemReference.setCodeSize(CODE_W);
        ctrlSubItemReference.setLabelSize(LABEL_W);
        ctrlSubItemReference.setNameSize(NAME_W);
        add(ctrlSubItemReference);

        line++;
        // 内訳項目
        ctrlDetailItemReference.setLocation(0, LINE * (line - 1));
        ctrlDetailItemReference.setButtonSize(BUTTON_W);
        ctrlDetailItemReference.setCodeSize(CODE_W);
        ctrlDetailItemReference.setLabelSize(LABEL_W);
        ctrlDetailItemReference.setNameSize(NAME_W);
        add(ctrlDetailItemReference);

        // ダミー
        dummy.setSize(0, 0);
        // The dummy is added with zero size, so it takes no visible space while still receiving a
        // tab number in setTabControlNo.
        add(dummy);
    }

    /**
     * 各コンポーネントへのTABOrderの設定を行う
     * 
     * @param tabControlNo TABOrder
     */
    public void setTabControlNo(int tabControlNo) {
        // Every child, including the dummy, receives the same tab number.
        ctrlCompanyReference.setTabControlNo(tabControlNo);
        ctrlProjectionItemReference.setTabControlNo(tabControlNo);
        ctrlItemReference.setTabControlNo(tabControlNo);
        ctrlSubItemReference.setTabControlNo(tabControlNo);
        ctrlDetailItemReference.setTabControlNo(tabControlNo);
        dummy.setTabControlNo(tabControlNo);
    }

    /**
     * Entity取得
     * 
     * @return Entity
     */
    public Item getEntity() {
        // The panel holds no entity of its own; the value comes from the controller.
        return controller.getEntity();
    }

    /**
     * Entity設定
     * 
     * @param item Entity
     */
    public void setEntity(Item item) {
        controller.setEntity(item);
    }

    /**
     * 検索条件取得
     * 
     * @return 検索条件
     */
    public ItemGroupSearchCondition getSearchCondition() {
        return controller.getSearchCondition();
    }

    /**
     * 項目検索条件取得
     * 
     * @return 項目検索条件
     */
    public ItemSearchCondition getItemSearchCondition() {
        return controller.getItemSearchCondition();
    }

    /**
     * サブ項目検索条件取得
     * 
     * @return サブ項目検索条件
     */
    public SubItemSearchCondition getSubItemSearchCondition() {
        return controller.getSubItemSearchCondition();
    }

    /**
     * 内訳項目検索条件取得
     * 
     * @return 内訳項目検索条件
     */
    public DetailItemSearchCondition getDetailItemSearchCondition() {
        return controller.getDetailItemSearchCondition();
    }

    /**
     * Entityクリア
     */
    public void clear() {
        controller.clear();
    }

    /**
     * CallBackListenerを追加する
     * 
     * @param listener CallBackListener
     */
    public void addCallBackListener(TCallBackListener listener) {
        // The company and projection item references get no listener, so changing them alone does
        // not notify callers.
        ctrlItemReference.addCallBackListener(listener);
        ctrlSubItemReference.addCallBackListener(listener);
        ctrlDetailItemReference.addCallBackListener(listener);
    }

    /**
     * コードフィールドが空かどうか
     * 
     * @return true:空
     */
    public boolean isEmpty() {
        return controller.isEmpty();
    }

    /**
     * コードフィールドへのfocus
     */
    @Override
    public void requestFocus() {
        // Focus requests go to the item reference's text field, not to the panel or the company
        // field.
        ctrlItemReference.requestTextFocus();
    }

    /**
     * Entity再取得
     */
    public void refleshEntity() {
        controller.refleshEntity();
    }

    /**
     * Entity再取得
     */
    public void refleshGroupEntity() {
        controller.refleshGroupEntity();
    }

    /**
     * 入力チェック
     * 
     * @return true：入力ok
     */
    public boolean checkInput() {
        return controller.checkInput();
    }

}
