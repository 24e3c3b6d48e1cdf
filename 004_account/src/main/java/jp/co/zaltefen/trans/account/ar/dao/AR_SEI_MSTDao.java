package jp.co.zaltefen.trans.account.ar.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.ar.entity.AR_SEI_MSTDto;
import jp.co.zaltefen.trans.account.ar.entity.ArSeiMstParameter;

/**
 * 請求条件マスタDao Interfaceクラス
 */
public interface AR_SEI_MSTDao {

    /**
     * Entity class bound to this DAO.
     */
    public static final Class BEAN = AR_SEI_MSTDto.class;

    /**
     * Bind names in parameter order. The first argument binds as KAI_CODE and sei_kbn binds as
     * SEI_KBN.
     */
    public static final String getASMMst_ARGS = "KAI_CODE, SEI_KBN";

    /**
     * Bind names for getASMInfo in its parameter order. Adding or reordering parameters means
     * editing this list to match.
     */
    public static final String getASMInfo_ARGS = "kaiCode, beginReasonCode, endReasonCode";

    /**
     * 存在チェック
     * @param getASMMst_ARGS
     * @return 請求条件マスタ存在チェック 
     */
    public abstract AR_SEI_MSTDto getASMMst(String getASMMst_ARGS, String sei_kbn);

    /**
     * 請求条件マスタ存在チェック
     * @param kaiCode // 会社コード
     * @param beginReasonCode // 開始理由コード
     * @param endReasonCode //　終了理由コード
     * @return　請求条件マスタ存在チェック 
     */
    public abstract List<Object> getASMInfo(String kaiCode, String beginReasonCode, String endReasonCode);

    /**
     * 請求条件マスタ検索
     * @param param // 検索する条件
     * @return　編集リスト
     */
    public List<AR_SEI_MSTDto> getArSeiMstList(ArSeiMstParameter param);

    /**
     * 全データ取得処理
     * @return 全データ情報
     */
    public abstract List getAllAR_SEI_MST();

    /**
     * データ 追加処理
     * @param dto
     */
    public abstract void insert(AR_SEI_MSTDto dto);

    /**
     * データ 更新処理
     * @param dto
     */
    public abstract void update(AR_SEI_MSTDto dto);

    /**
     * データ 削除処理
     * @param dto
     */
    public abstract void delete(AR_SEI_MSTDto dto);

}
