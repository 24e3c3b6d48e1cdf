SELECT * FROM KNR5_MST WHERE KAI_CODE = /*kaiCode*/'0'
/*IF code != null && code != ""*/AND KNR_CODE_5 LIKE /*code*/'0' || '%'/*END*/
/*IF nameS != null && nameS != ""*/AND KNR_NAME_S_5 LIKE '%' || /*nameS*/'a' || '%'/*END*/
/*IF nameK != null && nameK != ""*/AND KNR_NAME_K_5 LIKE '%' || /*nameK*/'a' || '%'/*END*/
ORDER BY KNR_CODE_5
