-- getVesselInfoList: the shipbuilding contract prices of the companies and vessels in the ranges, with the names and
-- the decimal digits of the company's currency
SELECT H.KAI_CODE, E.KAI_NAME_S AS KAI_NAME, H.VESSEL_CODE, V.VESSEL_NAME,
       NVL(H.CONTRACT_PRICE_JPY, 0) AS CONTRACT_PRICE, NVL(C.DEC_KETA, 0) AS DEC_KETA
  FROM OW_SHIPBUILD_HDR H
  LEFT JOIN ENV_MST E ON E.KAI_CODE = H.KAI_CODE
  LEFT JOIN OW_VESSEL_MST V ON V.KAI_CODE = H.KAI_CODE AND V.VESSEL_CODE = H.VESSEL_CODE
  LEFT JOIN CMP_MST M ON M.KAI_CODE = H.KAI_CODE
  LEFT JOIN CUR_MST C ON C.KAI_CODE = H.KAI_CODE AND C.CUR_CODE = M.CUR_CODE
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
 ORDER BY H.KAI_CODE, H.VESSEL_CODE
