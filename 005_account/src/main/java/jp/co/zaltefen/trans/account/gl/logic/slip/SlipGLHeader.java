/*
 * The header of a GL journal slip, which marks itself as a transfer slip (DATA_KBN "13") with
 * system kind "GL". It turns the inherited header fields into a GL_SWK_HDR row for registration.
 * getEntity builds a new row on each call, copying every field as it stands at that moment, so
 * later edits to the header need another call to reach a row. The DATA_KBN constants are the
 * two-digit string codes stored in the header's data kind field.
 */
package jp.co.zaltefen.trans.account.gl.logic.slip;

import jp.co.zaltefen.trans.master.entity.GL_SWK_HDR;

/**
 * GL伝票のヘッダー項目を持つエンティティ
 */
public class SlipGLHeader extends SlipHeader {

    /**
     * コンストラクタ
     */
    SlipGLHeader() {
        super();
        // These are set after super(), so they win over any values the parent constructor assigns
        // to the same fields.
        this.dATA_KBN = DATA_KBN.TRSFER_SLIP;
        this.sYS_KBN = "GL";
    }

    /**
     * 登録用GL_SWK_HDRエンティティを作成する
     * 
     * @return GL_SWK_HDRエンティティ
     */
    @Override
    protected GL_SWK_HDR getEntity() {

        // Because each call builds a fresh entity, edits to a returned row never feed back into
        // this header, and two calls give two separate objects.
        GL_SWK_HDR entity = new GL_SWK_HDR();
        entity.setKAI_CODE(kAI_CODE);
        entity.setSWK_DEN_DATE(dEN_DATE);
        entity.setSWK_DEN_NO(dEN_NO);
        entity.setSWK_SEI_NO(sEI_NO);
        entity.setSWK_KMK_CODE(kMK_CODE);
        entity.setSWK_HKM_CODE(hKM_CODE);
        entity.setSWK_UKM_CODE(uKM_CODE);
        entity.setSWK_DEP_CODE(dEP_CODE);
        entity.setSWK_TRI_CODE(tRI_CODE);
        entity.setSWK_EMP_CODE(eMP_CODE);
        entity.setSWK_KIN(kIN);
        entity.setSWK_DATA_KBN(dATA_KBN);
        entity.setSWK_UKE_DEP_CODE(uKE_DEP_CODE);
        entity.setSWK_TEK_CODE(tEK_CODE);
        entity.setSWK_TEK(tEK);
        entity.setSWK_BEFORE_DEN_NO(bEFORE_DEN_NO);
        entity.setSWK_UPD_KBN(uPD_KBN);
        entity.setSWK_SYO_EMP_CODE(sYO_EMP_CODE);
        entity.setSWK_SYO_DATE(sYO_DATE);
        entity.setSWK_IRAI_EMP_CODE(iRAI_EMP_CODE);
        entity.setSWK_IRAI_DEP_CODE(iRAI_DEP_CODE);
        entity.setSWK_IRAI_DATE(iRAI_DATE);
        entity.setSWK_SHR_KBN(sHR_KBN);
        entity.setSWK_KSN_KBN(kSN_KBN);
        entity.setINP_DATE(iNP_DATE);
        entity.setUPD_DATE(uPD_DATE);
        entity.setPRG_ID(pRG_ID);
        entity.setUSR_ID(uSR_ID);
        entity.setSWK_CUR_CODE(cUR_CODE);
        entity.setSWK_CUR_RATE(cUR_RATE);
        entity.setSWK_IN_KIN(iN_KIN);
        entity.setSWK_SYS_KBN(sYS_KBN);
        entity.setSWK_DEN_SYU(dEN_SYU);
        entity.setSWK_TUKE_KBN(tUKE_KBN);
        entity.setSWK_UPD_CNT(uPD_CNT);

        return entity;
    }

    /**
     * データ区分定数を定義
     */
    public static class DATA_KBN {

        /** 入金伝票 */
        public static final String INPUT_CASH_FLOW_SLIP = "11";

        /** 出金伝票 */
        public static final String OUTPUT_CASH_FLOW_SLIP = "12";

        /** 振替伝票 */
        public static final String TRSFER_SLIP = "13";

        /** 反対伝票（反対振替伝票など） */
        public static final String REVERSING_SLIP = "14";
    }
}
