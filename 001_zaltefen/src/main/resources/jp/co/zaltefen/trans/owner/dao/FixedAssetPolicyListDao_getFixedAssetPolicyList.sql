-- getFixedAssetPolicyList: the fixed asset policy of each company in the range with its ledgers
SELECT B.*, E.KAI_NAME_S, M.TRUE_ASSET_NO_KBN, M.TRUE_ASSET_NO_LEN, M.ASSET_NO_KBN, M.ASSET_NO_LEN,
       M.FISCAL_YEAR, M.FISCAL_PERIOD
  FROM OW_PLAN_MST M
  JOIN OW_PLAN_BOOK_MST B ON B.KAI_CODE = M.KAI_CODE
  LEFT JOIN ENV_MST E ON E.KAI_CODE = M.KAI_CODE
/*BEGIN*/ WHERE
/*IF beginKaiCode != null && beginKaiCode != ""*/   AND M.KAI_CODE >= /*beginKaiCode*/'001'
/*END*/
/*IF endKaiCode != null && endKaiCode != ""*/   AND M.KAI_CODE <= /*endKaiCode*/'001'
/*END*/
/*END*/
 ORDER BY M.KAI_CODE, B.BOOK_NO
