-- getVESSEL_MSTList: the vessels of the owner companies in the range (the one vessel when given), with the company's name
SELECT V.*, E.KAI_NAME_S AS KAI_NAME
  FROM OW_VESSEL_MST V
  LEFT JOIN ENV_MST E ON E.KAI_CODE = V.KAI_CODE
/*BEGIN*/ WHERE
/*IF beginKaiCode != null && beginKaiCode != ""*/   AND V.KAI_CODE >= /*beginKaiCode*/'001'
/*END*/
/*IF endKaiCode != null && endKaiCode != ""*/   AND V.KAI_CODE <= /*endKaiCode*/'001'
/*END*/
/*IF vesselCode != null && vesselCode != ""*/   AND V.VESSEL_CODE = /*vesselCode*/'V1'
/*END*/
/*END*/
 ORDER BY V.KAI_CODE, V.VESSEL_CODE
