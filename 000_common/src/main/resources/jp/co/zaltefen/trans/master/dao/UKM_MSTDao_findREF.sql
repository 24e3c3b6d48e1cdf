SELECT * FROM UKM_MST WHERE KAI_CODE = /*kaiCode*/'0' AND KMK_CODE = /*kmkCode*/'0' AND HKM_CODE = /*hkmCode*/'0'
/*IF code != null && code != ""*/AND UKM_CODE LIKE /*code*/'0' || '%'/*END*/
/*IF nameS != null && nameS != ""*/AND UKM_NAME_S LIKE '%' || /*nameS*/'a' || '%'/*END*/
/*IF nameK != null && nameK != ""*/AND UKM_NAME_K LIKE '%' || /*nameK*/'a' || '%'/*END*/
ORDER BY UKM_CODE
