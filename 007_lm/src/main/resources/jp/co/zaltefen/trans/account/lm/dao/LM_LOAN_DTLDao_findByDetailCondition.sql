SELECT D.* FROM LM_LOAN_DTL D
INNER JOIN LM_LOAN_HDR H ON H.KAI_CODE = D.KAI_CODE AND H.LMH_KARI_NO = D.LMD_KARI_NO
	AND H.LMH_CAPITAL_KBN = D.LMD_CAPITAL_KBN AND H.LMH_DEL_FLG = 0
LEFT JOIN LM_USE_MST U ON U.KAI_CODE = H.KAI_CODE AND U.USE_CODE = H.LMH_USE_CODE
WHERE D.KAI_CODE = /*param.KAI_CODE*/'001' AND D.LMD_DEL_FLG = 0
/*IF param.LMD_KARI_NO != null && param.LMD_KARI_NO != ""*/AND D.LMD_KARI_NO = /*param.LMD_KARI_NO*/'0'/*END*/
/*IF param.LMD_CAPITAL_KBN != null*/AND D.LMD_CAPITAL_KBN = /*param.LMD_CAPITAL_KBN*/1/*END*/
/*BEGIN*/AND (1 = 0
	/*IF param.LMD_INT_KBN != null*/OR D.LMD_INT_KBN = /*param.LMD_INT_KBN*/1/*END*/
	/*IF param.LMD_OUT_KBN != null*/OR D.LMD_OUT_KBN = /*param.LMD_OUT_KBN*/1/*END*/
	/*IF param.LMD_INTEREST_KBN != null*/OR D.LMD_INTEREST_KBN = /*param.LMD_INTEREST_KBN*/1/*END*/)/*END*/
/*IF param.LMD_SIHA_DATE_STR != null*/AND D.LMD_SIHA_DATE >= /*param.LMD_SIHA_DATE_STR*/SYSDATE/*END*/
/*IF param.LMD_SIHA_DATE_END != null*/AND D.LMD_SIHA_DATE <= /*param.LMD_SIHA_DATE_END*/SYSDATE/*END*/
/*IF param.LMD_BNK_DATE_STR != null*/AND D.LMD_BNK_DATE >= /*param.LMD_BNK_DATE_STR*/SYSDATE/*END*/
/*IF param.LMD_BNK_DATE_END != null*/AND D.LMD_BNK_DATE <= /*param.LMD_BNK_DATE_END*/SYSDATE/*END*/
/*IF param.unpaidTermDate != null*/AND D.LMD_STR_DATE <= /*param.unpaidTermDate*/SYSDATE AND D.LMD_END_DATE > /*param.unpaidTermDate*/SYSDATE/*END*/
/*IF param.LMH_KARI_NO != null && param.LMH_KARI_NO != ""*/AND H.LMH_KARI_NO = /*param.LMH_KARI_NO*/'0'/*END*/
/*IF param.LMH_CAPITAL_KBN != null*/AND H.LMH_CAPITAL_KBN = /*param.LMH_CAPITAL_KBN*/1/*END*/
/*IF param.LMH_KARI_DATE_STR != null*/AND H.LMH_KARI_DATE >= /*param.LMH_KARI_DATE_STR*/SYSDATE/*END*/
/*IF param.LMH_KARI_DATE_END != null*/AND H.LMH_KARI_DATE <= /*param.LMH_KARI_DATE_END*/SYSDATE/*END*/
/*IF param.LMH_USE_KBN != -1*/AND U.USE_GROUP_KBN = /*param.LMH_USE_KBN*/1/*END*/
/*IF param.LMH_KARI_NO_STR != null && param.LMH_KARI_NO_STR != ""*/AND H.LMH_KARI_NO >= /*param.LMH_KARI_NO_STR*/'0'/*END*/
/*IF param.LMH_KARI_NO_END != null && param.LMH_KARI_NO_END != ""*/AND H.LMH_KARI_NO <= /*param.LMH_KARI_NO_END*/'9'/*END*/
/*IF param.LMH_TRI_CODE_STR != null && param.LMH_TRI_CODE_STR != ""*/AND H.LMH_TRI_CODE >= /*param.LMH_TRI_CODE_STR*/'0'/*END*/
/*IF param.LMH_TRI_CODE_END != null && param.LMH_TRI_CODE_END != ""*/AND H.LMH_TRI_CODE <= /*param.LMH_TRI_CODE_END*/'9'/*END*/
/*IF param.LMH_TRI_CODE_LIST != null && param.LMH_TRI_CODE_LIST.size() > 0*/AND H.LMH_TRI_CODE IN /*param.LMH_TRI_CODE_LIST*/('0')/*END*/
/*IF param.USE_GROUP_KBN_STR != null && param.USE_GROUP_KBN_STR != ""*/AND U.USE_GROUP_KBN >= /*param.USE_GROUP_KBN_STR*/'0'/*END*/
/*IF param.USE_GROUP_KBN_END != null && param.USE_GROUP_KBN_END != ""*/AND U.USE_GROUP_KBN <= /*param.USE_GROUP_KBN_END*/'9'/*END*/
/*IF param.USE_GROUP_KBN_LIST != null && param.USE_GROUP_KBN_LIST.size() > 0*/AND U.USE_GROUP_KBN IN /*param.USE_GROUP_KBN_LIST*/('0')/*END*/
/*IF param.LMH_USE_CODE_STR != null && param.LMH_USE_CODE_STR != ""*/AND H.LMH_USE_CODE >= /*param.LMH_USE_CODE_STR*/'0'/*END*/
/*IF param.LMH_USE_CODE_END != null && param.LMH_USE_CODE_END != ""*/AND H.LMH_USE_CODE <= /*param.LMH_USE_CODE_END*/'9'/*END*/
/*IF param.LMH_USE_CODE_LIST != null && param.LMH_USE_CODE_LIST.size() > 0*/AND H.LMH_USE_CODE IN /*param.LMH_USE_CODE_LIST*/('0')/*END*/
/*IF param.LMH_KOZA_CODE_STR != null && param.LMH_KOZA_CODE_STR != ""*/AND H.LMH_KOZA_CODE >= /*param.LMH_KOZA_CODE_STR*/'0'/*END*/
/*IF param.LMH_KOZA_CODE_END != null && param.LMH_KOZA_CODE_END != ""*/AND H.LMH_KOZA_CODE <= /*param.LMH_KOZA_CODE_END*/'9'/*END*/
/*IF param.LMH_KOZA_CODE_LIST != null && param.LMH_KOZA_CODE_LIST.size() > 0*/AND H.LMH_KOZA_CODE IN /*param.LMH_KOZA_CODE_LIST*/('0')/*END*/
/*IF param.LMH_BMN_CODE_STR != null && param.LMH_BMN_CODE_STR != ""*/AND H.LMH_BMN_CODE >= /*param.LMH_BMN_CODE_STR*/'0'/*END*/
/*IF param.LMH_BMN_CODE_END != null && param.LMH_BMN_CODE_END != ""*/AND H.LMH_BMN_CODE <= /*param.LMH_BMN_CODE_END*/'9'/*END*/
/*IF param.LMH_BMN_CODE_LIST != null && param.LMH_BMN_CODE_LIST.size() > 0*/AND H.LMH_BMN_CODE IN /*param.LMH_BMN_CODE_LIST*/('0')/*END*/
/*IF param.LMH_KNR_CODE_1_STR != null && param.LMH_KNR_CODE_1_STR != ""*/AND H.LMH_KNR_CODE_1 >= /*param.LMH_KNR_CODE_1_STR*/'0'/*END*/
/*IF param.LMH_KNR_CODE_1_END != null && param.LMH_KNR_CODE_1_END != ""*/AND H.LMH_KNR_CODE_1 <= /*param.LMH_KNR_CODE_1_END*/'9'/*END*/
/*IF param.LMH_KNR_CODE_1_LIST != null && param.LMH_KNR_CODE_1_LIST.size() > 0*/AND H.LMH_KNR_CODE_1 IN /*param.LMH_KNR_CODE_1_LIST*/('0')/*END*/
/*IF param.LMH_KNR_CODE_2_STR != null && param.LMH_KNR_CODE_2_STR != ""*/AND H.LMH_KNR_CODE_2 >= /*param.LMH_KNR_CODE_2_STR*/'0'/*END*/
/*IF param.LMH_KNR_CODE_2_END != null && param.LMH_KNR_CODE_2_END != ""*/AND H.LMH_KNR_CODE_2 <= /*param.LMH_KNR_CODE_2_END*/'9'/*END*/
/*IF param.LMH_KNR_CODE_2_LIST != null && param.LMH_KNR_CODE_2_LIST.size() > 0*/AND H.LMH_KNR_CODE_2 IN /*param.LMH_KNR_CODE_2_LIST*/('0')/*END*/
/*IF param.LMH_KNR_CODE_3_STR != null && param.LMH_KNR_CODE_3_STR != ""*/AND H.LMH_KNR_CODE_3 >= /*param.LMH_KNR_CODE_3_STR*/'0'/*END*/
/*IF param.LMH_KNR_CODE_3_END != null && param.LMH_KNR_CODE_3_END != ""*/AND H.LMH_KNR_CODE_3 <= /*param.LMH_KNR_CODE_3_END*/'9'/*END*/
/*IF param.LMH_KNR_CODE_3_LIST != null && param.LMH_KNR_CODE_3_LIST.size() > 0*/AND H.LMH_KNR_CODE_3 IN /*param.LMH_KNR_CODE_3_LIST*/('0')/*END*/
/*IF param.LMH_KNR_CODE_4_STR != null && param.LMH_KNR_CODE_4_STR != ""*/AND H.LMH_KNR_CODE_4 >= /*param.LMH_KNR_CODE_4_STR*/'0'/*END*/
/*IF param.LMH_KNR_CODE_4_END != null && param.LMH_KNR_CODE_4_END != ""*/AND H.LMH_KNR_CODE_4 <= /*param.LMH_KNR_CODE_4_END*/'9'/*END*/
/*IF param.LMH_KNR_CODE_4_LIST != null && param.LMH_KNR_CODE_4_LIST.size() > 0*/AND H.LMH_KNR_CODE_4 IN /*param.LMH_KNR_CODE_4_LIST*/('0')/*END*/
/*IF param.LMH_KNR_CODE_5_STR != null && param.LMH_KNR_CODE_5_STR != ""*/AND H.LMH_KNR_CODE_5 >= /*param.LMH_KNR_CODE_5_STR*/'0'/*END*/
/*IF param.LMH_KNR_CODE_5_END != null && param.LMH_KNR_CODE_5_END != ""*/AND H.LMH_KNR_CODE_5 <= /*param.LMH_KNR_CODE_5_END*/'9'/*END*/
/*IF param.LMH_KNR_CODE_5_LIST != null && param.LMH_KNR_CODE_5_LIST.size() > 0*/AND H.LMH_KNR_CODE_5 IN /*param.LMH_KNR_CODE_5_LIST*/('0')/*END*/
/*IF param.LMH_KNR_CODE_6_STR != null && param.LMH_KNR_CODE_6_STR != ""*/AND H.LMH_KNR_CODE_6 >= /*param.LMH_KNR_CODE_6_STR*/'0'/*END*/
/*IF param.LMH_KNR_CODE_6_END != null && param.LMH_KNR_CODE_6_END != ""*/AND H.LMH_KNR_CODE_6 <= /*param.LMH_KNR_CODE_6_END*/'9'/*END*/
/*IF param.LMH_KNR_CODE_6_LIST != null && param.LMH_KNR_CODE_6_LIST.size() > 0*/AND H.LMH_KNR_CODE_6 IN /*param.LMH_KNR_CODE_6_LIST*/('0')/*END*/
ORDER BY D.KAI_CODE, D.LMD_KARI_NO, D.LMD_CAPITAL_KBN, D.LMD_SEQ_NO
