-- getAssetKindList: the asset kinds of the companies in the range (and the kind asked), with the first ledger's
-- depreciation settings and its name
SELECT A.*, E.KAI_NAME_S, P.BOOK_NAME, K.PRORATE_CODE, K.DEPR_METHOD, K.DEPR_LIM_RATE, K.SALVAGE_RATE, K.BOOK_NO
  FROM OW_ASSETKIND_MST A
  LEFT JOIN ENV_MST E ON E.KAI_CODE = A.KAI_CODE
  LEFT JOIN OW_ASSETKIND_BOOK_MST K ON K.KAI_CODE = A.KAI_CODE AND K.ASSET_KIND = A.ASSET_KIND AND K.BOOK_NO = 1
  LEFT JOIN OW_PLAN_BOOK_MST P ON P.KAI_CODE = A.KAI_CODE AND P.BOOK_NO = 1
/*BEGIN*/ WHERE
/*IF beginKaiCode != null && beginKaiCode != ""*/   AND A.KAI_CODE >= /*beginKaiCode*/'001'
/*END*/
/*IF endKaiCode != null && endKaiCode != ""*/   AND A.KAI_CODE <= /*endKaiCode*/'001'
/*END*/
/*IF assetKind != null && assetKind != ""*/   AND A.ASSET_KIND = /*assetKind*/'1'
/*END*/
/*END*/
 ORDER BY A.KAI_CODE, A.ASSET_KIND
