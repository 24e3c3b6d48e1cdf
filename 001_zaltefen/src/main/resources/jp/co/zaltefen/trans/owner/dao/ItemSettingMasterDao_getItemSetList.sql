-- getItemSetList: the account links of the cash flow subjects of the companies in the range (and the subject asked)
SELECT L.*, E.KAI_NAME_S AS KAI_NAME, B.CFP_SUBJECT_NAME, K.KMK_NAME_S AS KMK_NAME, H.HKM_NAME_S AS HKM_NAME,
       U.UKM_NAME_S AS UKM_NAME
  FROM OW_KMK_LINK_MST L
  LEFT JOIN ENV_MST E ON E.KAI_CODE = L.KAI_CODE
  LEFT JOIN OW_CFP_KMK_BASE_MST B ON B.CFP_SUBJECT_CODE = L.CFP_SUBJECT_CODE
  LEFT JOIN KMK_MST K ON K.KAI_CODE = L.KAI_CODE AND K.KMK_CODE = L.KMK_CODE
  LEFT JOIN HKM_MST H ON H.KAI_CODE = L.KAI_CODE AND H.KMK_CODE = L.KMK_CODE AND H.HKM_CODE = L.HKM_CODE
  LEFT JOIN UKM_MST U ON U.KAI_CODE = L.KAI_CODE AND U.KMK_CODE = L.KMK_CODE AND U.HKM_CODE = L.HKM_CODE
       AND U.UKM_CODE = L.UKM_CODE
/*BEGIN*/ WHERE
/*IF beginKaiCode != null && beginKaiCode != ""*/   AND L.KAI_CODE >= /*beginKaiCode*/'001'
/*END*/
/*IF endKaiCode != null && endKaiCode != ""*/   AND L.KAI_CODE <= /*endKaiCode*/'001'
/*END*/
/*IF subjectCode != null && subjectCode != ""*/   AND L.CFP_SUBJECT_CODE = /*subjectCode*/'1'
/*END*/
/*END*/
 ORDER BY L.KAI_CODE, L.CFP_SUBJECT_CODE, L.KMK_CODE, L.HKM_CODE, L.UKM_CODE
