/*
 * Reference field for projection items, with a code length of 10. Lookups, dialog search and
 * entity state are held by a TProjectionItemReferenceController. When isRange is true, the
 * controller accepts a code with no matching item.
 */
package jp.co.zaltefen.trans2.ow.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.ow.model.projectionitem.ProjectionItem;
import jp.co.zaltefen.trans2.ow.model.projectionitem.ProjectionItemSearchCondition;

/**
 * プロジェクションアイテムReferenceクラス
 */
public class TProjectionItemReference extends TReference {

    /** Controller */
    protected TProjectionItemReferenceController controller = createController();

    /**
     * 範囲指定時にtrueになる.
     * 存在しないコードも受け入れるようになる.
     */
    public boolean isRange;

    /**
     * コンストラクタ
     */
    public TProjectionItemReference() {
    }

    /**
     * コンストラクタ
     * 
     * @param isRange 範囲指定時にtrue
     */
    public TProjectionItemReference(boolean isRange) {
        // The controller reads isRange from this field at verify time, so setting it after the
        // controller exists still takes effect.
        this();
        this.isRange = isRange;
    }

    /**
     * コントローラの生成<br>
     * サブクラスにおいてオーバーライドされるかもしれません.<br>
     * 
     * @return コントローラ
     */
    protected TProjectionItemReferenceController createController() {
        return new TProjectionItemReferenceController(this);
    }

    /**
     * コントローラの取得<br>
     * サブクラスでオーバーライドされるかもしれません.<br>
     * 
     * @return コントローラ
     */
    @Override
    protected TProjectionItemReferenceController getController() {
        return controller;
    }

    /**
     * Codeの長さ
     */
    protected int getCodeLength() {
        // Codes are limited to 10 characters.
        return 10;
    }

    /**
     * 検索条件取得
     * 
     * @return 検索条件
     */
    public ProjectionItemSearchCondition getSearchCondition() {
        return controller.getCondition();
    }

    /**
     * コントローラからEntityを取得します
     * 
     * @return Entity
     */
    public ProjectionItem getEntity() {
        return controller.getEntity();
    }

    /**
     * Entityを設定します.
     * 
     * @param entity Entity
     */
    public void setEntity(ProjectionItem entity) {
        controller.setEntity(entity);
    }

    /**
     * Entity再取得
     */
    public void refleshEntity() {
        controller.refleshEntity();
    }
}
