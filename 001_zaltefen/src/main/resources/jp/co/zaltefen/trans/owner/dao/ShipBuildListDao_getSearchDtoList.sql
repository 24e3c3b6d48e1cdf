-- getSearchDtoList: the shipbuilding contracts of the companies and vessels in the ranges, one row per payment,
-- with the names; the *_S columns carry the codes that the screen turns into words
SELECT H.*, V.VESSEL_NAMES, E.KAI_NAME_S, D.EVENT_ID, TO_CHAR(D.DUE_DATE, 'YYYY/MM/DD') AS DUE_DATE, D.FIX_STATUS,
       TO_CHAR(D.PERCENTAGE_USD) AS PERCENTAGE_USD, TO_CHAR(D.AMOUNT_USD) AS AMOUNT_USD,
       TO_CHAR(D.PERCENTAGE_JPY) AS PERCENTAGE_JPY, TO_CHAR(D.AMOUNT_JPY) AS AMOUNT_JPY,
       H.CONTRACT_STATUS AS CONTRACT_STATUS_S, H.CONTRACT_TYPE AS CONTRACT_TYPE_S, H.SHIP_TYPE AS SHIP_TYPE_S,
       D.EVENT_ID AS EVENT_ID_S, D.FIX_STATUS AS FIX_STATUS_S
  FROM OW_SHIPBUILD_HDR H
  LEFT JOIN OW_SHIPBUILD_DTL D ON D.KAI_CODE = H.KAI_CODE AND D.VESSEL_CODE = H.VESSEL_CODE
  LEFT JOIN ENV_MST E ON E.KAI_CODE = H.KAI_CODE
  LEFT JOIN OW_VESSEL_MST V ON V.KAI_CODE = H.KAI_CODE AND V.VESSEL_CODE = H.VESSEL_CODE
/*BEGIN*/ WHERE
/*IF beginKaiCode != null && beginKaiCode != ""*/   AND H.KAI_CODE >= /*beginKaiCode*/'001'
/*END*/
/*IF endKaiCode != null && endKaiCode != ""*/   AND H.KAI_CODE <= /*endKaiCode*/'001'
/*END*/
/*IF beginVessCode != null && beginVessCode != ""*/   AND H.VESSEL_CODE >= /*beginVessCode*/'V1'
/*END*/
/*IF endVessCode != null && endVessCode != ""*/   AND H.VESSEL_CODE <= /*endVessCode*/'V9'
/*END*/
/*END*/
 ORDER BY H.KAI_CODE, H.VESSEL_CODE, D.DUE_DATE, D.EVENT_ID
