-- getDivestmentList: the divestments of the companies and vessels in the ranges, with their names
SELECT D.*, E.KAI_NAME_S, V.VESSEL_NAMES
  FROM OW_DIVESTMENT_DTL D
  LEFT JOIN ENV_MST E ON E.KAI_CODE = D.KAI_CODE
  LEFT JOIN OW_VESSEL_MST V ON V.KAI_CODE = D.KAI_CODE AND V.VESSEL_CODE = D.VESSEL_CODE
/*BEGIN*/ WHERE
/*IF beginKaiCode != null && beginKaiCode != ""*/   AND D.KAI_CODE >= /*beginKaiCode*/'001'
/*END*/
/*IF endKaiCode != null && endKaiCode != ""*/   AND D.KAI_CODE <= /*endKaiCode*/'001'
/*END*/
/*IF beginVessCode != null && beginVessCode != ""*/   AND D.VESSEL_CODE >= /*beginVessCode*/'V1'
/*END*/
/*IF endVessCode != null && endVessCode != ""*/   AND D.VESSEL_CODE <= /*endVessCode*/'V9'
/*END*/
/*END*/
 ORDER BY D.KAI_CODE, D.VESSEL_CODE
