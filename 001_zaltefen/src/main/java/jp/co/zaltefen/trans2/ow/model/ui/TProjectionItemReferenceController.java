/*
 * Backs a projection item reference field: it looks up the typed code through a remote get on
 * ProjectionItemManager and fills the reference dialog's table. It writes the chosen item's code
 * and name back into the field. The shared search condition is created in init and cloned before
 * each lookup, so per-search filters never change it. Verification, dialog search, the OK button
 * and refresh all end in setEntity, which stores the entity and updates the code and name text, or
 * clears the field on null.
 */
package jp.co.zaltefen.trans2.ow.model.ui;

import java.util.List;

import javax.swing.JComponent;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.common.gui.TReferenceDialog;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.ow.model.projectionitem.ProjectionItem;
import jp.co.zaltefen.trans2.ow.model.projectionitem.ProjectionItemManager;
import jp.co.zaltefen.trans2.ow.model.projectionitem.ProjectionItemSearchCondition;

/**
 * プロジェクションアイテムのRefenceController
 */
public class TProjectionItemReferenceController extends TReferenceController {

    /** 検索条件 */
    protected ProjectionItemSearchCondition condition;

    /** 画面コンポーネント */
    protected TProjectionItemReference ctrl;

    /** 範囲区分フラグ */
    protected boolean isRange = false;

    /**
     * コンストラクタ
     * 
     * @param field フィールド
     */
    public TProjectionItemReferenceController(TReference field) {
        super(field);
        // The field must be a TProjectionItemReference, or the cast fails; the cast gives access
        // to isRange during verification.
        this.ctrl = (TProjectionItemReference) field;
    }

    /**
     * 初期化
     */
    @Override
    public void init() {
        super.init();
        // The condition exists only after init, after super.init(), so getCondition returns null
        // before then.
        condition = createSearchCondition();
    }

    /**
     * 検索条件の生成
     * 
     * @return 検索条件(Entity)
     */
    protected ProjectionItemSearchCondition createSearchCondition() {
        return new ProjectionItemSearchCondition();
    }

    /**
     * コードでの検索.<br>
     * 
     * @param o コード入力時のJComponent
     * @return true:検索OK
     */
    public boolean code_Verify(JComponent o) {

        // An empty code is accepted at once with no entity and a blank, read-only name.
        if (field.isEmpty()) {
            entity = null;
            field.name.setText(null);
            field.name.setEditable(false);
            return true;
        }

        // An unchanged code is accepted without a new lookup, keeping the current entity.
        if (!field.code.isValueChanged()) {
            return true;
        }

        entity = getInputtedEntity();

        if (entity != null) {
            setEntity((ProjectionItem) entity);
            return true;
        } else {
            field.name.setText(null);

            // An unknown code is rejected only when existence checking is on and the field is not
            // a range. Rejecting shows a message, refocuses the code and clears its old text; in
            // every other case the code is kept with a blank name and no entity.
            if (checkExist && !ctrl.isRange) {
                showMessage(field, "I00123");
                field.code.requestFocus();
                field.code.clearOldText();
                return false;
            }

            return true;
        }
    }

    /**
     * 検索ボタン押下時
     */
    public void btnSearch_Click() {

        try {
            dialog.btnSettle.setEnabled(false);

            dialog.tbl.removeRow();

            // The clone keeps the dialog's like-filters out of the shared condition, so later code
            // lookups are not narrowed by them.
            ProjectionItemSearchCondition condition_ = getCondition().clone();
            condition_.setItemCodeLike(dialog.code.getText());
            condition_.setItemNameLike(dialog.names.getText());

            List<ProjectionItem> list = getList(condition_);

            // With no results the settle button stays disabled, and a message appears only when
            // existence checking is on.
            if (list == null || list.isEmpty()) {
                if (isCheckExist()) {
                    showMessage(dialog, "I00051");
                }
                return;
            }

            // ダイアログのテーブルに表示
            for (ProjectionItem bean : list) {
                // Column 0 holds the bean itself; getSelectedEntity reads it back through
                // TReferenceDialog.SC.bean.
                dialog.tbl.addRow(new Object[] { bean, bean.getCode(), bean.getName() });
            }
            dialog.btnSettle.setEnabled(true);
            // The first row is preselected, so OK works without clicking a row.
            dialog.tbl.setRowSelection(0);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * OKボタン押下時の動作
     */
    public void btnSettle_Click() {

        try {
            // When no entity comes back, the field keeps its current values, yet the dialog still
            // closes and listeners are still told.
            entity = getSelectedEntity();

            if (entity != null) {
                setEntity((ProjectionItem) entity);
            }

            dialog.setVisible(false);
            dialog.dispose();

            field.code.requestFocus();

            // Each listener gets three calls in order: after(), then after and afterVerify with
            // whether an entity was chosen.
            if (callBackListenerList != null && !callBackListenerList.isEmpty()) {
                for (TCallBackListener listener : callBackListenerList) {
                    listener.after();
                    listener.after(entity != null);
                    listener.afterVerify(entity != null);
                }
            }

            // The settled code is recorded as the old text only after the listeners have run.
            field.code.pushOldText();

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * フィールドに入力されたコードから Entityを特定する
     * 
     * @return Entity
     */
    protected ProjectionItem getInputtedEntity() {

        try {
            if (field.isEmpty()) {
                return null;
            }

            // The clone carries the exact code and drops any from/to bounds, so range limits on
            // the shared condition cannot hide an exact match; the first result wins.
            ProjectionItemSearchCondition condition_ = condition.clone();
            condition_.setItemCode(field.getCode());
            condition_.setItemCodeFrom(null);
            condition_.setItemCodeTo(null);

            List<ProjectionItem> list = getList(condition_);
            if (list == null || list.isEmpty())
                return null;

            return list.get(0);

        } catch (Exception e) {
            errorHandler(e);
        }
        // Errors go to errorHandler and yield null, so callers treat them like an unknown code.
        return null;
    }

    /**
     * 検索条件の取得
     * 
     * @return 検索条件
     */
    protected ProjectionItemSearchCondition getCondition() {
        return condition;
    }

    /**
     * 検索結果の取得
     * 
     * @param condition_ 検索条件
     * @return 検索結果
     */
    @SuppressWarnings("unchecked")
    protected List<ProjectionItem> getList(ProjectionItemSearchCondition condition_) {

        try {
            // The condition is sent as the single argument of a get request on the model class; an
            // exception returns null after errorHandler.
            return (List<ProjectionItem>) request(getModelClass(), "get", new Object[] { condition_ });
        } catch (Exception e) {
            errorHandler(e);
        }
        return null;
    }

    /**
     * フレームワークでの内部管理, リモート化のためのモデル名を返す
     * 
     * @return model名
     */
    protected Class getModelClass() {
        return ProjectionItemManager.class;
    }

    /**
     * 選択しているrowの取得
     * 
     * @return Entity
     */
    protected ProjectionItem getSelectedEntity() {

        return (ProjectionItem) dialog.tbl.getSelectedRowValueAt(TReferenceDialog.SC.bean);
    }

    /**
     * ダイアログタイトル取得
     * 
     * @return ダイアログタイトル
     */
    public String getDialogCaption() {
        return "COW058";// プロジェクションアイテム
    }

    /**
     * テーブルキー取得
     * 
     * @return テーブルキー
     */
    public String getTableKeyName() {
        // The key joins the field's class name and the user code, e.g. TProjectionItemReference
        // and U01 give TProjectionItemReferenceU01.
        return field.getClass().getSimpleName() + getUser().getCode();
    }

    /**
     * スタートボタンキャプション取得
     * 
     * @return スタートボタンキャプション
     */
    public String getButtonCaption() {
        return "COW058";// プロジェクションアイテム
    }

    /**
     * 3列目存在するかしないか
     * 
     * @return true：存在する。
     */
    public boolean isShow3rdColumn() {
        // The dialog shows two columns only, code and name, sized 150 and 320.
        return false;
    }

    /**
     * Codeカラム長さ取得
     * 
     * @return Codeカラム長さ
     */
    public int getCodeColumnSize() {
        return 150;
    }

    /**
     * Namesカラム長さ取得
     * 
     * @return Namesカラム長さ
     */
    public int getNamesColumnSize() {
        return 320;
    }

    /**
     * Entity取得
     * 
     * @return Entity
     */
    @Override
    public ProjectionItem getEntity() {
        return (ProjectionItem) super.getEntity();
    }

    /**
     * Entity設定
     * 
     * @param entity Entity
     */
    public void setEntity(ProjectionItem entity) {
        // A null entity clears the field and returns before this.entity is assigned.
        if (entity == null) {
            clear();
            return;
        }

        field.code.setText(entity.getCode());
        field.name.setText(entity.getName());
        this.entity = entity;
    }

    /**
     * Entity再取得
     */
    public void refleshEntity() {
        // Refresh looks the current code up again; when it is no longer found, setEntity receives
        // null and clears the field.
        entity = getInputtedEntity();
        setEntity((ProjectionItem) entity);
    }

    /**
     * 未選択の時のEntityを返す
     * 
     * @return 未選択の時のEntity
     */
    public Object getUnspecifiedEntity() {
        // The entity is built from the raw code and name text, with no lookup.
        ProjectionItem entity = createEntity();

        entity.setCode(field.code.getText());
        entity.setName(field.name.getText());

        return entity;
    }

    /**
     * Entityの生成
     * 
     * @return Entity
     */
    @Override
    public ProjectionItem createEntity() {
        return new ProjectionItem();
    }
}
