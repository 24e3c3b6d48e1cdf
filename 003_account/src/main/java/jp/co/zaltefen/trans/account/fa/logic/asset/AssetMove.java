package jp.co.zaltefen.trans.account.fa.logic.asset;

import jp.co.zaltefen.trans.account.fa.entity.Fa;

/**
 * Asset move operations: extract the source data, build the destination data, and cancel a
 * registered move.
 */
public interface AssetMove {
  /**
   * 資産移動前のデータを抽出する
   * 
   * @param fromFa : 移動元のFaデータ
   * @return Fa
   */
  public Fa moveFaFrom(Fa fromFa) throws Exception;

  /**
   * 資産移動後のデータを作成する
   * 
   * @param toFa : Faデータ
   * @param isMoveOrigin : 移動元フラグ
   * @return Fa : 移動先のFaデータ
   */
  public Fa moveFaTo(Fa toFa, boolean isMoveOrigin) throws Exception;

  /**
   * 登録されている資産移動情報を取消す
   * 
   * @param canceledFa : 取消す対象のFaデータ
   */
  public void cancelMoveFa(Fa canceledFa) throws Exception;

  public abstract void setUserId(String userId);

  public abstract void setProgramId(String programIdForCheck);
}
