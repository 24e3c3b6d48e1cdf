/*
 * Keeps a company reference field and a vessel reference field of a TOwnerVesselGroup in step, so
 * the vessel field is only editable once a company entity is present. The vessel field's company
 * code and vessel search condition also follow the chosen company. The company field's callback
 * and each programmatic change (clear, setCompanyEntity) funnel into ctrlCompanyReference_after,
 * which does the syncing. Construction runs init, which registers the callback, sizes the panel
 * and then clears it. The remaining accessors read or write the two reference fields directly.
 */
package jp.co.zaltefen.trans2.ow.model.ui;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.company.CompanySearchCondition;
import jp.co.zaltefen.trans2.ow.model.vessel.OwnerVessel;
import jp.co.zaltefen.trans2.ow.model.vessel.OwnerVesselSearchCondition;

/**
 * 事業グループ・事業先（コントローラ）
 */
public class TOwnerVesselGroupController extends TController {

    /** フィールド */
    protected TOwnerVesselGroup field;

    /**
     * コンストラクタ
     * 
     * @param field
     */
    public TOwnerVesselGroupController(TOwnerVesselGroup field) {
        // The field must be stored before init runs, because init and everything it calls read the
        // panel's reference controls through it.
        this.field = field;
        init();
    }

    /**
     * 初期化
     */
    protected void init() {
        addEvent();
        // The panel takes the company reference's width and a fixed height of 60 pixels.
        field.setSize(field.ctrlCompanyReference.getWidth(), 60);

        // Clearing last, after the listener is attached, starts the panel with an empty company
        // and a disabled vessel field.
        clear();
    }

    /**
     * イベントの設定を行います
     */
    protected void addEvent() {
        // The callback's flag decides the path: false disables the vessel field outright, true
        // re-syncs it only when the company code really changed.
        field.ctrlCompanyReference.addCallBackListener(new TCallBackListener() {

            @Override
            public void after(boolean flag) {

                if (!flag) {
                    field.ctrlVesselReference.clear();
                    field.ctrlVesselReference.setEditable(false);
                    field.ctrlVesselReference.setCompanyCode(null);
                } else {
                    // An unchanged company value returns early, so re-confirming the same code
                    // keeps the current vessel selection instead of clearing it.
                    if (!field.ctrlCompanyReference.isValueChanged()) {
                        return;
                    }

                    // A blank code clears the company reference before the sync below, so the
                    // vessel field follows the emptied company.
                    if (Util.isNullOrEmpty(field.ctrlCompanyReference.getCode())) {
                        field.ctrlCompanyReference.clear();
                    }

                    ctrlCompanyReference_after();
                }
            }
        });
    }

    /**
     * コントローラークラスの開始 開始動作はサブクラスでそれぞれ実装する
     */
    public void start() {
    }

    /**
     * パネル取得
     * 
     * @return パネル
     */
    public TPanelBusiness getPanel() {
        return null;
    }

    /**
     * コンポーネントクリア
     */
    public void clear() {

        field.ctrlCompanyReference.clear();
        // Re-running the sync after clearing the company brings the vessel field into line with
        // the cleared company.
        ctrlCompanyReference_after();
    }

    /**
     * 事業先コード変更時
     */
    protected void ctrlCompanyReference_after() {
        // The company entity, not the typed code, decides the branch: a present entity enables the
        // vessel field, a null one clears and locks it.
        Company cmp = field.ctrlCompanyReference.getEntity();
        if (cmp != null) {
            field.ctrlVesselReference.clear();
            field.ctrlVesselReference.setEditable(true);
            // The company code is set both on the vessel search condition and on the vessel
            // reference itself, so vessel searches are scoped to the chosen company.
            field.ctrlVesselReference.getSearchCondition().setCompanyCode(cmp.getCode());
            field.ctrlVesselReference.setCompanyCode(cmp.getCode());
        } else {
            field.ctrlVesselReference.clear();
            field.ctrlVesselReference.setEditable(false);
            field.ctrlVesselReference.setCompanyCode(null);
        }
    }

    /**
     * 事業先船Entity取得
     * 
     * @return 事業先船Entity
     */
    public OwnerVessel getVesselEntity() {
        return field.ctrlVesselReference.getEntity();
    }

    /**
     * 事業先船Entity設定
     * 
     * @param item 事業先船Entity
     */
    public void setVesselEntity(OwnerVessel item) {
        field.ctrlVesselReference.setEntity(item);
    }

    /**
     * 事業先Entity取得
     * 
     * @return 事業先Entity
     */
    public Company getCompanyEntity() {
        return field.ctrlCompanyReference.getEntity();
    }

    /**
     * 事業先Entity設定
     * 
     * @param item 事業先Entity
     */
    public void setCompanyEntity(Company item) {
        field.ctrlCompanyReference.setEntity(item);
        // The vessel field is re-synced here directly rather than relying on the listener
        // registered in addEvent.
        ctrlCompanyReference_after();
    }

    /**
     * 事業先船検索条件取得
     * 
     * @return 事業先船検索条件
     */
    public OwnerVesselSearchCondition getVesselSearchCondition() {
        return field.ctrlVesselReference.getSearchCondition();
    }

    /**
     * 事業先検索条件取得
     * 
     * @return 事業先検索条件
     */
    public CompanySearchCondition getCompanySearchCondition() {
        return field.ctrlCompanyReference.getSearchCondition();
    }
}
