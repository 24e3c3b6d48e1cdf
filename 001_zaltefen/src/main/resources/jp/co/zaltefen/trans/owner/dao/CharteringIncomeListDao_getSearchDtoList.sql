-- getSearchDtoList: the charter periods of the companies and vessels in the ranges whose hire is not yet recorded
-- for the target month (OW_MANAGE_CHARTER_DTL), with the names and the vessel's capacity
SELECT D.VESSEL_CODE, V.VESSEL_NAMES, D.KAI_CODE, E.KAI_NAME_S AS KAI_NAMES, D.TERM_START, D.TERM_END,
       TO_CHAR(D.DUE_DATE) AS DUE_DATE, D.CUR_CODE, D.RATE, D.CHARGE_KBN, D.CHARGE_KBN AS PER, D.CHARTERER_CODE,
       R.TRI_NAME_S AS TRI_NAMES, D.CP_DATE, D.OPTION_KBN, D.OPTION_KBN AS OPTIONS, D.ASSIGNMENT_KBN,
       D.ASSIGNMENT_KBN AS ASSIGNMENT, H.REMARKS, NVL(S.CAPACITY, 0) AS CAPACITY, D.PAYMENT_TERM
  FROM OW_CHARTERED_DTL D
  JOIN OW_CHARTERED_HDR H ON H.KAI_CODE = D.KAI_CODE AND H.VESSEL_CODE = D.VESSEL_CODE
  LEFT JOIN ENV_MST E ON E.KAI_CODE = D.KAI_CODE
  LEFT JOIN OW_VESSEL_MST V ON V.KAI_CODE = D.KAI_CODE AND V.VESSEL_CODE = D.VESSEL_CODE
  LEFT JOIN OW_SHIPBUILD_HDR S ON S.KAI_CODE = D.KAI_CODE AND S.VESSEL_CODE = D.VESSEL_CODE
  LEFT JOIN TRI_MST R ON R.KAI_CODE = D.KAI_CODE AND R.TRI_CODE = D.CHARTERER_CODE
 WHERE NOT EXISTS (SELECT 1 FROM OW_MANAGE_CHARTER_DTL M WHERE M.KAI_CODE = D.KAI_CODE AND M.VESSEL_CODE = D.VESSEL_CODE
                   AND M.TRI_CODE = D.CHARTERER_CODE
                   AND TO_CHAR(M.TARGET_DATE, 'YYYY/MM') = SUBSTR(/*dtObjectYears*/'2026/05/01', 1, 7))
/*IF beginOwnerCompanyCode != null && beginOwnerCompanyCode != ""*/   AND D.KAI_CODE >= /*beginOwnerCompanyCode*/'001'
/*END*/
/*IF endOwnerCompanyCode != null && endOwnerCompanyCode != ""*/   AND D.KAI_CODE <= /*endOwnerCompanyCode*/'001'
/*END*/
/*IF beginVesselCode != null && beginVesselCode != ""*/   AND D.VESSEL_CODE >= /*beginVesselCode*/'V1'
/*END*/
/*IF endVesselCode != null && endVesselCode != ""*/   AND D.VESSEL_CODE <= /*endVesselCode*/'V9'
/*END*/
 ORDER BY D.KAI_CODE, D.VESSEL_CODE, D.TERM_START
