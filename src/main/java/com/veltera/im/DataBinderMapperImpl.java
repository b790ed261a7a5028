/*
 * Resolves layouts and view tags to the generated binding classes of the Android data binding
 * library. A static SparseIntArray turns each R.layout value into a dense internal id from 1 to
 * 118. getDataBinder rejects untagged views, then three switch blocks route the id to one of three
 * helpers; each helper compares the tag with one exact literal and either constructs the matching
 * BindingImpl or throws. getLayoutId and convertBrIdToString answer reverse queries from two
 * nested holder classes whose tables fill on first use. collectDependencies returns two more
 * mappers for layouts and ids this class does not hold, and all state is static and written only
 * during class initialization.
 */
package com.veltera.im;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.veltera.im.databinding.ActivityAboutUsLayoutBindingImpl;
import com.veltera.im.databinding.ActivityAddFriendLayoutBindingImpl;
import com.veltera.im.databinding.ActivityAddNewFriendLayoutBindingImpl;
import com.veltera.im.databinding.ActivityAddPhoneContactsBindingImpl;
import com.veltera.im.databinding.ActivityBlacklistLayoutBindingImpl;
import com.veltera.im.databinding.ActivityChatGroupInfoBindingImpl;
import com.veltera.im.databinding.ActivityChatGroupListLayoutBindingImpl;
import com.veltera.im.databinding.ActivityChatGroupManagerBindingImpl;
import com.veltera.im.databinding.ActivityChoiceFriendListBindingImpl;
import com.veltera.im.databinding.ActivityClipImageBindingImpl;
import com.veltera.im.databinding.ActivityComplaintsBindingImpl;
import com.veltera.im.databinding.ActivityCreateChatGroupBindingImpl;
import com.veltera.im.databinding.ActivityCustomEmotionBindingImpl;
import com.veltera.im.databinding.ActivityEmotionInfoBindingImpl;
import com.veltera.im.databinding.ActivityFriendChatSettingBindingImpl;
import com.veltera.im.databinding.ActivityFriendInfoSettingBindingImpl;
import com.veltera.im.databinding.ActivityGroupUserListBindingImpl;
import com.veltera.im.databinding.ActivityGroupVoiceVideoChoicefriendlistLayoutBindingImpl;
import com.veltera.im.databinding.ActivityHongBaoDetailsBindingImpl;
import com.veltera.im.databinding.ActivityImImageViewDetailsBindingImpl;
import com.veltera.im.databinding.ActivityImMediaBindingImpl;
import com.veltera.im.databinding.ActivityImNoticeBindingImpl;
import com.veltera.im.databinding.ActivityImRegisterForgotPasswordLayoutBindingImpl;
import com.veltera.im.databinding.ActivityImchatLayoutBindingImpl;
import com.veltera.im.databinding.ActivityInviteInfoBindingImpl;
import com.veltera.im.databinding.ActivityJoinGroupActicityBindingImpl;
import com.veltera.im.databinding.ActivityLoginLayoutBindingImpl;
import com.veltera.im.databinding.ActivityMainLayoutBindingImpl;
import com.veltera.im.databinding.ActivityMapLocationBindingImpl;
import com.veltera.im.databinding.ActivityMapPositionBindingImpl;
import com.veltera.im.databinding.ActivityMyCollectionListLayoutBindingImpl;
import com.veltera.im.databinding.ActivityMyCollectionListLtemInfoBindingImpl;
import com.veltera.im.databinding.ActivityPayPassWordManagerLayoutBindingImpl;
import com.veltera.im.databinding.ActivityPersonalEditLayoutBindingImpl;
import com.veltera.im.databinding.ActivityPluginListBindingImpl;
import com.veltera.im.databinding.ActivityQrcodeLayoutBindingImpl;
import com.veltera.im.databinding.ActivitySendRedGroupLayoutBindingImpl;
import com.veltera.im.databinding.ActivitySendRedLayoutBindingImpl;
import com.veltera.im.databinding.ActivitySettingChatGroupaAnnounBindingImpl;
import com.veltera.im.databinding.ActivitySettingsLayoutBindingImpl;
import com.veltera.im.databinding.ActivityShareChatListBindingImpl;
import com.veltera.im.databinding.ActivityShareGroupListBindingImpl;
import com.veltera.im.databinding.ActivityShareUserListBindingImpl;
import com.veltera.im.databinding.ActivitySwitchAccountLayoutBindingImpl;
import com.veltera.im.databinding.ActivityTestMain2BindingImpl;
import com.veltera.im.databinding.ActivityTestMainBindingImpl;
import com.veltera.im.databinding.ActivityUpdateUserLayoutBindingImpl;
import com.veltera.im.databinding.ActivityUserIconBindingImpl;
import com.veltera.im.databinding.ActivityUserInfoLayoutBindingImpl;
import com.veltera.im.databinding.ActivityVideoChatactivityBindingImpl;
import com.veltera.im.databinding.ActivityVideoGroupLayoutBindingImpl;
import com.veltera.im.databinding.ActivityVoicechatLayoutBindingImpl;
import com.veltera.im.databinding.ActivityWebViewBindingImpl;
import com.veltera.im.databinding.ActivityWxUserRegisterBindingImpl;
import com.veltera.im.databinding.ChatBottomLayoutBindingImpl;
import com.veltera.im.databinding.ChatEdittextLayoutBindingImpl;
import com.veltera.im.databinding.ChatEdittextPanelLayoutBindingImpl;
import com.veltera.im.databinding.ChatTopBarLayoutBindingImpl;
import com.veltera.im.databinding.DialogSettingLayoutBindingImpl;
import com.veltera.im.databinding.FragmentMainFriendListLayoutBindingImpl;
import com.veltera.im.databinding.FragmentMainHomeBindingImpl;
import com.veltera.im.databinding.FragmentMainMessageLayoutBindingImpl;
import com.veltera.im.databinding.FragmentMainMyLayoutBindingImpl;
import com.veltera.im.databinding.ImagDetailsPagerBindingImpl;
import com.veltera.im.databinding.ItemAddFrirndListLayoutBindingImpl;
import com.veltera.im.databinding.ItemBlacklistListBindingImpl;
import com.veltera.im.databinding.ItemChatBottomEmotionLayoutBindingImpl;
import com.veltera.im.databinding.ItemChatBottomIocnLayoutBindingImpl;
import com.veltera.im.databinding.ItemChatGroupListBindingImpl;
import com.veltera.im.databinding.ItemChatGroupUserListBindingImpl;
import com.veltera.im.databinding.ItemChatListComeLayoutBindingImpl;
import com.veltera.im.databinding.ItemChatListNoticeLayoutBindingImpl;
import com.veltera.im.databinding.ItemChatListOwnLayoutBindingImpl;
import com.veltera.im.databinding.ItemChoiceFriendListBindingImpl;
import com.veltera.im.databinding.ItemContactListBindingImpl;
import com.veltera.im.databinding.ItemContactListHeaderBindingImpl;
import com.veltera.im.databinding.ItemCustomEmotionListBindingImpl;
import com.veltera.im.databinding.ItemHongbaoReceiveListBindingImpl;
import com.veltera.im.databinding.ItemInventroyBindingImpl;
import com.veltera.im.databinding.ItemMainFriendListLayoutBindingImpl;
import com.veltera.im.databinding.ItemMainMessageLayoutBindingImpl;
import com.veltera.im.databinding.ItemMyCollectionTypeListBindingImpl;
import com.veltera.im.databinding.ItemPhoneContactListBindingImpl;
import com.veltera.im.databinding.ItemPluginListBindingImpl;
import com.veltera.im.databinding.ItemSelectedFeiendListBindingImpl;
import com.veltera.im.databinding.ItemUserListBindingImpl;
import com.veltera.im.databinding.ItemVideoGroupLayoutBindingImpl;
import com.veltera.im.databinding.ItemVoiceChatLayoutBindingImpl;
import com.veltera.im.databinding.LayoutSendMessageBarBindingImpl;
import com.veltera.im.databinding.MergePanelContentBindingImpl;
import com.veltera.im.databinding.MessageAudioLayoutBindingImpl;
import com.veltera.im.databinding.MessageEmotionLayoutBindingImpl;
import com.veltera.im.databinding.MessageHongbaoLayoutBindingImpl;
import com.veltera.im.databinding.MessageImageLayoutBindingImpl;
import com.veltera.im.databinding.MessageLocationLayoutBindingImpl;
import com.veltera.im.databinding.MessageNameCardLayoutBindingImpl;
import com.veltera.im.databinding.MessagePluginLayoutBindingImpl;
import com.veltera.im.databinding.MessageTextLayoutBindingImpl;
import com.veltera.im.databinding.MessageVideoLayoutBindingImpl;
import com.veltera.im.databinding.PersonalTopBarLayoutBindingImpl;
import com.veltera.im.databinding.SubPanelContentBindingImpl;
import com.veltera.im.databinding.ViewChatImageMenuBindingImpl;
import com.veltera.im.databinding.ViewChatOnlongLayoutBindingImpl;
import com.veltera.im.databinding.ViewCollectionOnlongPopupBindingImpl;
import com.veltera.im.databinding.ViewForwardLayoutBindingImpl;
import com.veltera.im.databinding.ViewFriendCardLayoutBindingImpl;
import com.veltera.im.databinding.ViewGameLicensedLoginBindingImpl;
import com.veltera.im.databinding.ViewGameLoginBindingImpl;
import com.veltera.im.databinding.ViewImImageviewBindingImpl;
import com.veltera.im.databinding.ViewImSelecteImageviewBindingImpl;
import com.veltera.im.databinding.ViewItemLayoutBindingImpl;
import com.veltera.im.databinding.ViewMenuMainBindingImpl;
import com.veltera.im.databinding.ViewMessageListBindingImpl;
import com.veltera.im.databinding.ViewOpenHongbaoLayoutBindingImpl;
import com.veltera.im.databinding.ViewPageGalleryItemBindingImpl;
import com.veltera.im.databinding.ViewPaymentMethodSpinnerLayoutBindingImpl;
import com.veltera.im.databinding.ViewRedPayPasswordLayoutBindingImpl;
import com.veltera.im.databinding.ViewUserInfoMenuMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances have no fields of their own, because every table is static. Any number of instances
 * therefore share the same lookups and behave the same way. Each getDataBinder call builds a new
 * binding object and keeps no reference to it, so nothing is cached between calls apart from the
 * static tables filled at class or holder initialization.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 118 with no gaps, in alphabetical order of layout name. They must
   * stay above zero because SparseIntArray.get answers 0 for a key it does not hold, and
   * getDataBinder reads 0 as an unknown layout. Ids 1–50, 51–100 and 101–118 each go to a
   * different helper. Renumbering a constant therefore means changing its put, its helper case and
   * its dispatch case together, or the id will reach a helper with no case for it.
   */
  private static final int LAYOUT_ACTIVITYABOUTUSLAYOUT = 1;

  private static final int LAYOUT_ACTIVITYADDFRIENDLAYOUT = 2;

  private static final int LAYOUT_ACTIVITYADDNEWFRIENDLAYOUT = 3;

  private static final int LAYOUT_ACTIVITYADDPHONECONTACTS = 4;

  private static final int LAYOUT_ACTIVITYBLACKLISTLAYOUT = 5;

  private static final int LAYOUT_ACTIVITYCHATGROUPINFO = 6;

  private static final int LAYOUT_ACTIVITYCHATGROUPLISTLAYOUT = 7;

  private static final int LAYOUT_ACTIVITYCHATGROUPMANAGER = 8;

  private static final int LAYOUT_ACTIVITYCHOICEFRIENDLIST = 9;

  private static final int LAYOUT_ACTIVITYCLIPIMAGE = 10;

  private static final int LAYOUT_ACTIVITYCOMPLAINTS = 11;

  private static final int LAYOUT_ACTIVITYCREATECHATGROUP = 12;

  private static final int LAYOUT_ACTIVITYCUSTOMEMOTION = 13;

  private static final int LAYOUT_ACTIVITYEMOTIONINFO = 14;

  private static final int LAYOUT_ACTIVITYFRIENDCHATSETTING = 15;

  private static final int LAYOUT_ACTIVITYFRIENDINFOSETTING = 16;

  private static final int LAYOUT_ACTIVITYGROUPUSERLIST = 17;

  private static final int LAYOUT_ACTIVITYGROUPVOICEVIDEOCHOICEFRIENDLISTLAYOUT = 18;

  private static final int LAYOUT_ACTIVITYHONGBAODETAILS = 19;

  private static final int LAYOUT_ACTIVITYIMIMAGEVIEWDETAILS = 20;

  private static final int LAYOUT_ACTIVITYIMMEDIA = 21;

  private static final int LAYOUT_ACTIVITYIMNOTICE = 22;

  private static final int LAYOUT_ACTIVITYIMREGISTERFORGOTPASSWORDLAYOUT = 23;

  private static final int LAYOUT_ACTIVITYIMCHATLAYOUT = 24;

  private static final int LAYOUT_ACTIVITYINVITEINFO = 25;

  private static final int LAYOUT_ACTIVITYJOINGROUPACTICITY = 26;

  private static final int LAYOUT_ACTIVITYLOGINLAYOUT = 27;

  private static final int LAYOUT_ACTIVITYMAINLAYOUT = 28;

  private static final int LAYOUT_ACTIVITYMAPLOCATION = 29;

  private static final int LAYOUT_ACTIVITYMAPPOSITION = 30;

  private static final int LAYOUT_ACTIVITYMYCOLLECTIONLISTLAYOUT = 31;

  private static final int LAYOUT_ACTIVITYMYCOLLECTIONLISTLTEMINFO = 32;

  private static final int LAYOUT_ACTIVITYPAYPASSWORDMANAGERLAYOUT = 33;

  private static final int LAYOUT_ACTIVITYPERSONALEDITLAYOUT = 34;

  private static final int LAYOUT_ACTIVITYPLUGINLIST = 35;

  private static final int LAYOUT_ACTIVITYQRCODELAYOUT = 36;

  private static final int LAYOUT_ACTIVITYSENDREDGROUPLAYOUT = 37;

  private static final int LAYOUT_ACTIVITYSENDREDLAYOUT = 38;

  private static final int LAYOUT_ACTIVITYSETTINGCHATGROUPAANNOUN = 39;

  private static final int LAYOUT_ACTIVITYSETTINGSLAYOUT = 40;

  private static final int LAYOUT_ACTIVITYSHARECHATLIST = 41;

  private static final int LAYOUT_ACTIVITYSHAREGROUPLIST = 42;

  private static final int LAYOUT_ACTIVITYSHAREUSERLIST = 43;

  private static final int LAYOUT_ACTIVITYSWITCHACCOUNTLAYOUT = 44;

  /**
   * Ids 45 and 46 belong to activity_test_main and activity_test_main2, whose names differ only by
   * a trailing 2. The lookup keys are distinct R.layout values and the tag checks compare whole
   * strings, so neither layout can be taken for the other.
   */
  private static final int LAYOUT_ACTIVITYTESTMAIN = 45;

  private static final int LAYOUT_ACTIVITYTESTMAIN2 = 46;

  private static final int LAYOUT_ACTIVITYUPDATEUSERLAYOUT = 47;

  private static final int LAYOUT_ACTIVITYUSERICON = 48;

  private static final int LAYOUT_ACTIVITYUSERINFOLAYOUT = 49;

  /**
   * Id 50 is the last one handled by internalGetViewDataBinding0. Moving a layout across the 50/51
   * split means moving its case between helpers and between switch blocks in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYVIDEOCHATACTIVITY = 50;

  /**
   * Id 51 starts the range 51–100, which internalGetViewDataBinding1 handles.
   */
  private static final int LAYOUT_ACTIVITYVIDEOGROUPLAYOUT = 51;

  private static final int LAYOUT_ACTIVITYVOICECHATLAYOUT = 52;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 53;

  private static final int LAYOUT_ACTIVITYWXUSERREGISTER = 54;

  /**
   * Id 55 starts the layouts without the activity_ prefix: chat parts, a dialog, fragments, list
   * items, message cells and views. They are numbered, looked up and routed exactly like the
   * activity layouts, with no separate handling.
   */
  private static final int LAYOUT_CHATBOTTOMLAYOUT = 55;

  private static final int LAYOUT_CHATEDITTEXTLAYOUT = 56;

  private static final int LAYOUT_CHATEDITTEXTPANELLAYOUT = 57;

  private static final int LAYOUT_CHATTOPBARLAYOUT = 58;

  private static final int LAYOUT_DIALOGSETTINGLAYOUT = 59;

  private static final int LAYOUT_FRAGMENTMAINFRIENDLISTLAYOUT = 60;

  private static final int LAYOUT_FRAGMENTMAINHOME = 61;

  private static final int LAYOUT_FRAGMENTMAINMESSAGELAYOUT = 62;

  private static final int LAYOUT_FRAGMENTMAINMYLAYOUT = 63;

  private static final int LAYOUT_IMAGDETAILSPAGER = 64;

  private static final int LAYOUT_ITEMADDFRIRNDLISTLAYOUT = 65;

  private static final int LAYOUT_ITEMBLACKLISTLIST = 66;

  private static final int LAYOUT_ITEMCHATBOTTOMEMOTIONLAYOUT = 67;

  private static final int LAYOUT_ITEMCHATBOTTOMIOCNLAYOUT = 68;

  private static final int LAYOUT_ITEMCHATGROUPLIST = 69;

  private static final int LAYOUT_ITEMCHATGROUPUSERLIST = 70;

  private static final int LAYOUT_ITEMCHATLISTCOMELAYOUT = 71;

  private static final int LAYOUT_ITEMCHATLISTNOTICELAYOUT = 72;

  private static final int LAYOUT_ITEMCHATLISTOWNLAYOUT = 73;

  private static final int LAYOUT_ITEMCHOICEFRIENDLIST = 74;

  private static final int LAYOUT_ITEMCONTACTLIST = 75;

  private static final int LAYOUT_ITEMCONTACTLISTHEADER = 76;

  private static final int LAYOUT_ITEMCUSTOMEMOTIONLIST = 77;

  private static final int LAYOUT_ITEMHONGBAORECEIVELIST = 78;

  private static final int LAYOUT_ITEMINVENTROY = 79;

  private static final int LAYOUT_ITEMMAINFRIENDLISTLAYOUT = 80;

  private static final int LAYOUT_ITEMMAINMESSAGELAYOUT = 81;

  private static final int LAYOUT_ITEMMYCOLLECTIONTYPELIST = 82;

  private static final int LAYOUT_ITEMPHONECONTACTLIST = 83;

  private static final int LAYOUT_ITEMPLUGINLIST = 84;

  private static final int LAYOUT_ITEMSELECTEDFEIENDLIST = 85;

  private static final int LAYOUT_ITEMUSERLIST = 86;

  private static final int LAYOUT_ITEMVIDEOGROUPLAYOUT = 87;

  private static final int LAYOUT_ITEMVOICECHATLAYOUT = 88;

  private static final int LAYOUT_LAYOUTSENDMESSAGEBAR = 89;

  private static final int LAYOUT_MERGEPANELCONTENT = 90;

  private static final int LAYOUT_MESSAGEAUDIOLAYOUT = 91;

  private static final int LAYOUT_MESSAGEEMOTIONLAYOUT = 92;

  private static final int LAYOUT_MESSAGEHONGBAOLAYOUT = 93;

  private static final int LAYOUT_MESSAGEIMAGELAYOUT = 94;

  private static final int LAYOUT_MESSAGELOCATIONLAYOUT = 95;

  private static final int LAYOUT_MESSAGENAMECARDLAYOUT = 96;

  private static final int LAYOUT_MESSAGEPLUGINLAYOUT = 97;

  private static final int LAYOUT_MESSAGETEXTLAYOUT = 98;

  private static final int LAYOUT_MESSAGEVIDEOLAYOUT = 99;

  /**
   * Id 100 is the last one routed to internalGetViewDataBinding1.
   */
  private static final int LAYOUT_PERSONALTOPBARLAYOUT = 100;

  /**
   * Id 101 starts the final block, 101–118, which internalGetViewDataBinding2 handles.
   */
  private static final int LAYOUT_SUBPANELCONTENT = 101;

  private static final int LAYOUT_VIEWCHATIMAGEMENU = 102;

  private static final int LAYOUT_VIEWCHATONLONGLAYOUT = 103;

  private static final int LAYOUT_VIEWCOLLECTIONONLONGPOPUP = 104;

  private static final int LAYOUT_VIEWFORWARDLAYOUT = 105;

  private static final int LAYOUT_VIEWFRIENDCARDLAYOUT = 106;

  private static final int LAYOUT_VIEWGAMELICENSEDLOGIN = 107;

  private static final int LAYOUT_VIEWGAMELOGIN = 108;

  private static final int LAYOUT_VIEWIMIMAGEVIEW = 109;

  private static final int LAYOUT_VIEWIMSELECTEIMAGEVIEW = 110;

  private static final int LAYOUT_VIEWITEMLAYOUT = 111;

  private static final int LAYOUT_VIEWMENUMAIN = 112;

  private static final int LAYOUT_VIEWMESSAGELIST = 113;

  private static final int LAYOUT_VIEWOPENHONGBAOLAYOUT = 114;

  private static final int LAYOUT_VIEWPAGEGALLERYITEM = 115;

  private static final int LAYOUT_VIEWPAYMENTMETHODSPINNERLAYOUT = 116;

  private static final int LAYOUT_VIEWREDPAYPASSWORDLAYOUT = 117;

  /**
   * 118 is the highest internal id and also the number of layouts. It equals the initial capacity
   * given to INTERNAL_LAYOUT_ID_LOOKUP and to the HashMap in InnerLayoutIdLookup. Those capacities
   * are only starting sizes, so adding a layout beyond them costs a resize, not an error.
   */
  private static final int LAYOUT_VIEWUSERINFOMENUMAIN = 118;

  /**
   * The key is an R.layout value and the value is the internal id. SparseIntArray keeps its keys
   * sorted and finds them by binary search, so the order of the puts below does not affect
   * lookups. A key it does not hold yields 0, which marks a layout this class does not bind.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(118);

  static {
    // The static block runs once, when the class is initialized, so the table is full before any
    // getDataBinder call can read it. A second put with the same key would replace the earlier
    // value rather than add a pair, so each R.layout value must appear once. Example: after this
    // put, get(R.layout.activity_about_us_layout) returns 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us_layout, LAYOUT_ACTIVITYABOUTUSLAYOUT);
    // The puts are listed in rising internal id, 1, 2, 3 and onward. This makes a missing or
    // doubled constant easy to spot when reading, even though SparseIntArray sorts by key
    // regardless of put order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_friend_layout, LAYOUT_ACTIVITYADDFRIENDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_new_friend_layout, LAYOUT_ACTIVITYADDNEWFRIENDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_phone_contacts, LAYOUT_ACTIVITYADDPHONECONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blacklist_layout, LAYOUT_ACTIVITYBLACKLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_group_info, LAYOUT_ACTIVITYCHATGROUPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_group_list_layout, LAYOUT_ACTIVITYCHATGROUPLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_group_manager, LAYOUT_ACTIVITYCHATGROUPMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choice_friend_list, LAYOUT_ACTIVITYCHOICEFRIENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clip_image, LAYOUT_ACTIVITYCLIPIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complaints, LAYOUT_ACTIVITYCOMPLAINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_chat_group, LAYOUT_ACTIVITYCREATECHATGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_emotion, LAYOUT_ACTIVITYCUSTOMEMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_emotion_info, LAYOUT_ACTIVITYEMOTIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friend_chat_setting, LAYOUT_ACTIVITYFRIENDCHATSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friend_info_setting, LAYOUT_ACTIVITYFRIENDINFOSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_user_list, LAYOUT_ACTIVITYGROUPUSERLIST);
    // Each put pairs one layout with the constant of the same spelled-out name. That pairing is
    // what ties a layout to its helper case. A put with the wrong constant would send the view to
    // a case whose tag literal names another layout, and that case would throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_voice_video_choicefriendlist_layout, LAYOUT_ACTIVITYGROUPVOICEVIDEOCHOICEFRIENDLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hong_bao_details, LAYOUT_ACTIVITYHONGBAODETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_im_image_view_details, LAYOUT_ACTIVITYIMIMAGEVIEWDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_im_media, LAYOUT_ACTIVITYIMMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_im_notice, LAYOUT_ACTIVITYIMNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_im_register_forgot_password_layout, LAYOUT_ACTIVITYIMREGISTERFORGOTPASSWORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_imchat_layout, LAYOUT_ACTIVITYIMCHATLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_info, LAYOUT_ACTIVITYINVITEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_join_group_acticity, LAYOUT_ACTIVITYJOINGROUPACTICITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_layout, LAYOUT_ACTIVITYLOGINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_layout, LAYOUT_ACTIVITYMAINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map_location, LAYOUT_ACTIVITYMAPLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map_position, LAYOUT_ACTIVITYMAPPOSITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_collection_list_layout, LAYOUT_ACTIVITYMYCOLLECTIONLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_collection_list_ltem_info, LAYOUT_ACTIVITYMYCOLLECTIONLISTLTEMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_pass_word_manager_layout, LAYOUT_ACTIVITYPAYPASSWORDMANAGERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_edit_layout, LAYOUT_ACTIVITYPERSONALEDITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_plugin_list, LAYOUT_ACTIVITYPLUGINLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qrcode_layout, LAYOUT_ACTIVITYQRCODELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_red_group_layout, LAYOUT_ACTIVITYSENDREDGROUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_red_layout, LAYOUT_ACTIVITYSENDREDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_chat_groupa_announ, LAYOUT_ACTIVITYSETTINGCHATGROUPAANNOUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings_layout, LAYOUT_ACTIVITYSETTINGSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_chat_list, LAYOUT_ACTIVITYSHARECHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_group_list, LAYOUT_ACTIVITYSHAREGROUPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_user_list, LAYOUT_ACTIVITYSHAREUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_switch_account_layout, LAYOUT_ACTIVITYSWITCHACCOUNTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_main, LAYOUT_ACTIVITYTESTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_main2, LAYOUT_ACTIVITYTESTMAIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_user_layout, LAYOUT_ACTIVITYUPDATEUSERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_icon, LAYOUT_ACTIVITYUSERICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info_layout, LAYOUT_ACTIVITYUSERINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_chatactivity, LAYOUT_ACTIVITYVIDEOCHATACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_group_layout, LAYOUT_ACTIVITYVIDEOGROUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voicechat_layout, LAYOUT_ACTIVITYVOICECHATLAYOUT);
    // Trace: getDataBinder given R.layout.activity_web_view reads 53 from this put. It skips the
    // first switch, which covers 1–50, and matches in the second. internalGetViewDataBinding1 then
    // builds ActivityWebViewBindingImpl if the view's tag is layout/activity_web_view_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wx_user_register, LAYOUT_ACTIVITYWXUSERREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_bottom_layout, LAYOUT_CHATBOTTOMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_edittext_layout, LAYOUT_CHATEDITTEXTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_edittext_panel_layout, LAYOUT_CHATEDITTEXTPANELLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_top_bar_layout, LAYOUT_CHATTOPBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_setting_layout, LAYOUT_DIALOGSETTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_friend_list_layout, LAYOUT_FRAGMENTMAINFRIENDLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_home, LAYOUT_FRAGMENTMAINHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_message_layout, LAYOUT_FRAGMENTMAINMESSAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_my_layout, LAYOUT_FRAGMENTMAINMYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.imag_details_pager, LAYOUT_IMAGDETAILSPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_frirnd_list_layout, LAYOUT_ITEMADDFRIRNDLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_blacklist_list, LAYOUT_ITEMBLACKLISTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_bottom_emotion_layout, LAYOUT_ITEMCHATBOTTOMEMOTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_bottom_iocn_layout, LAYOUT_ITEMCHATBOTTOMIOCNLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_group_list, LAYOUT_ITEMCHATGROUPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_group_user_list, LAYOUT_ITEMCHATGROUPUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_list_come_layout, LAYOUT_ITEMCHATLISTCOMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_list_notice_layout, LAYOUT_ITEMCHATLISTNOTICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_list_own_layout, LAYOUT_ITEMCHATLISTOWNLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choice_friend_list, LAYOUT_ITEMCHOICEFRIENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact_list, LAYOUT_ITEMCONTACTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact_list_header, LAYOUT_ITEMCONTACTLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_custom_emotion_list, LAYOUT_ITEMCUSTOMEMOTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hongbao_receive_list, LAYOUT_ITEMHONGBAORECEIVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inventroy, LAYOUT_ITEMINVENTROY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_friend_list_layout, LAYOUT_ITEMMAINFRIENDLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_message_layout, LAYOUT_ITEMMAINMESSAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_collection_type_list, LAYOUT_ITEMMYCOLLECTIONTYPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_phone_contact_list, LAYOUT_ITEMPHONECONTACTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plugin_list, LAYOUT_ITEMPLUGINLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selected_feiend_list, LAYOUT_ITEMSELECTEDFEIENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_list, LAYOUT_ITEMUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_group_layout, LAYOUT_ITEMVIDEOGROUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_voice_chat_layout, LAYOUT_ITEMVOICECHATLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_send_message_bar, LAYOUT_LAYOUTSENDMESSAGEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merge_panel_content, LAYOUT_MERGEPANELCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_audio_layout, LAYOUT_MESSAGEAUDIOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_emotion_layout, LAYOUT_MESSAGEEMOTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_hongbao_layout, LAYOUT_MESSAGEHONGBAOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_image_layout, LAYOUT_MESSAGEIMAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_location_layout, LAYOUT_MESSAGELOCATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_name_card_layout, LAYOUT_MESSAGENAMECARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_plugin_layout, LAYOUT_MESSAGEPLUGINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_text_layout, LAYOUT_MESSAGETEXTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_video_layout, LAYOUT_MESSAGEVIDEOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_top_bar_layout, LAYOUT_PERSONALTOPBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_panel_content, LAYOUT_SUBPANELCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chat_image_menu, LAYOUT_VIEWCHATIMAGEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chat_onlong_layout, LAYOUT_VIEWCHATONLONGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_collection_onlong_popup, LAYOUT_VIEWCOLLECTIONONLONGPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_forward_layout, LAYOUT_VIEWFORWARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_friend_card_layout, LAYOUT_VIEWFRIENDCARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_game_licensed_login, LAYOUT_VIEWGAMELICENSEDLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_game_login, LAYOUT_VIEWGAMELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_im_imageview, LAYOUT_VIEWIMIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_im_selecte_imageview, LAYOUT_VIEWIMSELECTEIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_layout, LAYOUT_VIEWITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_menu_main, LAYOUT_VIEWMENUMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_message_list, LAYOUT_VIEWMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_open_hongbao_layout, LAYOUT_VIEWOPENHONGBAOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_page_gallery_item, LAYOUT_VIEWPAGEGALLERYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_payment_method_spinner_layout, LAYOUT_VIEWPAYMENTMETHODSPINNERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_red_pay_password_layout, LAYOUT_VIEWREDPAYPASSWORDLAYOUT);
    // This is the last put, internal id 118. After it the table holds 118 pairs, matching its
    // initial capacity.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_user_info_menu_main, LAYOUT_VIEWUSERINFOMENUMAIN);
  }

  /**
   * Builds the binding for internal ids 1–50. Each case tests the tag against one literal of the
   * form layout/<name>_0, calling equals on the literal so the tag may be any Object. A non-String
   * tag, or a String naming another layout or carrying another suffix, fails the test, and the
   * case throws IllegalArgumentException. On a match, component and view pass unchanged to the
   * BindingImpl constructor. Ids outside 1–50 match no case and produce null.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every case ends in a return or a throw, so no case falls through into the next one.
    switch(internalId) {
      // Example: internalId 1 with tag layout/activity_about_us_layout_0 returns a new
      // ActivityAboutUsLayoutBindingImpl. The same id with tag layout/activity_about_us_layout_1
      // skips the return and throws on the next statement.
      case  LAYOUT_ACTIVITYABOUTUSLAYOUT: {
        if ("layout/activity_about_us_layout_0".equals(tag)) {
          return new ActivityAboutUsLayoutBindingImpl(component, view);
        }
        // The message names the expected layout and appends the received tag by string
        // concatenation, which uses the tag's toString. A non-String tag, such as an Integer,
        // shows up as its number.
        throw new IllegalArgumentException("The tag for activity_about_us_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDFRIENDLAYOUT: {
        if ("layout/activity_add_friend_layout_0".equals(tag)) {
          return new ActivityAddFriendLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_friend_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDNEWFRIENDLAYOUT: {
        if ("layout/activity_add_new_friend_layout_0".equals(tag)) {
          return new ActivityAddNewFriendLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_new_friend_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDPHONECONTACTS: {
        if ("layout/activity_add_phone_contacts_0".equals(tag)) {
          return new ActivityAddPhoneContactsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_phone_contacts is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBLACKLISTLAYOUT: {
        if ("layout/activity_blacklist_layout_0".equals(tag)) {
          return new ActivityBlacklistLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_blacklist_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATGROUPINFO: {
        if ("layout/activity_chat_group_info_0".equals(tag)) {
          return new ActivityChatGroupInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_group_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATGROUPLISTLAYOUT: {
        if ("layout/activity_chat_group_list_layout_0".equals(tag)) {
          return new ActivityChatGroupListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_group_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATGROUPMANAGER: {
        if ("layout/activity_chat_group_manager_0".equals(tag)) {
          return new ActivityChatGroupManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_group_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHOICEFRIENDLIST: {
        if ("layout/activity_choice_friend_list_0".equals(tag)) {
          return new ActivityChoiceFriendListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choice_friend_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLIPIMAGE: {
        if ("layout/activity_clip_image_0".equals(tag)) {
          return new ActivityClipImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_clip_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPLAINTS: {
        if ("layout/activity_complaints_0".equals(tag)) {
          return new ActivityComplaintsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_complaints is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATECHATGROUP: {
        if ("layout/activity_create_chat_group_0".equals(tag)) {
          return new ActivityCreateChatGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_chat_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMEMOTION: {
        if ("layout/activity_custom_emotion_0".equals(tag)) {
          return new ActivityCustomEmotionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_custom_emotion is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEMOTIONINFO: {
        if ("layout/activity_emotion_info_0".equals(tag)) {
          return new ActivityEmotionInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_emotion_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFRIENDCHATSETTING: {
        if ("layout/activity_friend_chat_setting_0".equals(tag)) {
          return new ActivityFriendChatSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_friend_chat_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFRIENDINFOSETTING: {
        if ("layout/activity_friend_info_setting_0".equals(tag)) {
          return new ActivityFriendInfoSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_friend_info_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROUPUSERLIST: {
        if ("layout/activity_group_user_list_0".equals(tag)) {
          return new ActivityGroupUserListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_user_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROUPVOICEVIDEOCHOICEFRIENDLISTLAYOUT: {
        if ("layout/activity_group_voice_video_choicefriendlist_layout_0".equals(tag)) {
          return new ActivityGroupVoiceVideoChoicefriendlistLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_voice_video_choicefriendlist_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHONGBAODETAILS: {
        if ("layout/activity_hong_bao_details_0".equals(tag)) {
          return new ActivityHongBaoDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hong_bao_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMIMAGEVIEWDETAILS: {
        if ("layout/activity_im_image_view_details_0".equals(tag)) {
          return new ActivityImImageViewDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_im_image_view_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMMEDIA: {
        if ("layout/activity_im_media_0".equals(tag)) {
          return new ActivityImMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_im_media is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMNOTICE: {
        if ("layout/activity_im_notice_0".equals(tag)) {
          return new ActivityImNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_im_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMREGISTERFORGOTPASSWORDLAYOUT: {
        if ("layout/activity_im_register_forgot_password_layout_0".equals(tag)) {
          return new ActivityImRegisterForgotPasswordLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_im_register_forgot_password_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMCHATLAYOUT: {
        if ("layout/activity_imchat_layout_0".equals(tag)) {
          return new ActivityImchatLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_imchat_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVITEINFO: {
        if ("layout/activity_invite_info_0".equals(tag)) {
          return new ActivityInviteInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYJOINGROUPACTICITY: {
        if ("layout/activity_join_group_acticity_0".equals(tag)) {
          return new ActivityJoinGroupActicityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_join_group_acticity is invalid. Received: " + tag);
      }
      // Example with a tag from another layout: id 27 with tag layout/activity_main_layout_0
      // throws here, because this case accepts only layout/activity_login_layout_0. The id picks
      // the case, and the tag only confirms it.
      case  LAYOUT_ACTIVITYLOGINLAYOUT: {
        if ("layout/activity_login_layout_0".equals(tag)) {
          return new ActivityLoginLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINLAYOUT: {
        if ("layout/activity_main_layout_0".equals(tag)) {
          return new ActivityMainLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAPLOCATION: {
        if ("layout/activity_map_location_0".equals(tag)) {
          return new ActivityMapLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_map_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAPPOSITION: {
        if ("layout/activity_map_position_0".equals(tag)) {
          return new ActivityMapPositionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_map_position is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCOLLECTIONLISTLAYOUT: {
        if ("layout/activity_my_collection_list_layout_0".equals(tag)) {
          return new ActivityMyCollectionListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_collection_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCOLLECTIONLISTLTEMINFO: {
        if ("layout/activity_my_collection_list_ltem_info_0".equals(tag)) {
          return new ActivityMyCollectionListLtemInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_collection_list_ltem_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYPASSWORDMANAGERLAYOUT: {
        if ("layout/activity_pay_pass_word_manager_layout_0".equals(tag)) {
          return new ActivityPayPassWordManagerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_pass_word_manager_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONALEDITLAYOUT: {
        if ("layout/activity_personal_edit_layout_0".equals(tag)) {
          return new ActivityPersonalEditLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_edit_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLUGINLIST: {
        if ("layout/activity_plugin_list_0".equals(tag)) {
          return new ActivityPluginListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_plugin_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQRCODELAYOUT: {
        if ("layout/activity_qrcode_layout_0".equals(tag)) {
          return new ActivityQrcodeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qrcode_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSENDREDGROUPLAYOUT: {
        if ("layout/activity_send_red_group_layout_0".equals(tag)) {
          return new ActivitySendRedGroupLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_send_red_group_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSENDREDLAYOUT: {
        if ("layout/activity_send_red_layout_0".equals(tag)) {
          return new ActivitySendRedLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_send_red_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGCHATGROUPAANNOUN: {
        if ("layout/activity_setting_chat_groupa_announ_0".equals(tag)) {
          return new ActivitySettingChatGroupaAnnounBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_chat_groupa_announ is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGSLAYOUT: {
        if ("layout/activity_settings_layout_0".equals(tag)) {
          return new ActivitySettingsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHARECHATLIST: {
        if ("layout/activity_share_chat_list_0".equals(tag)) {
          return new ActivityShareChatListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_chat_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHAREGROUPLIST: {
        if ("layout/activity_share_group_list_0".equals(tag)) {
          return new ActivityShareGroupListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_group_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHAREUSERLIST: {
        if ("layout/activity_share_user_list_0".equals(tag)) {
          return new ActivityShareUserListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_user_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSWITCHACCOUNTLAYOUT: {
        if ("layout/activity_switch_account_layout_0".equals(tag)) {
          return new ActivitySwitchAccountLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_switch_account_layout is invalid. Received: " + tag);
      }
      // This case accepts only layout/activity_test_main_0, and the next case accepts only
      // layout/activity_test_main2_0. Passing either tag with the other's id ends in
      // IllegalArgumentException.
      case  LAYOUT_ACTIVITYTESTMAIN: {
        if ("layout/activity_test_main_0".equals(tag)) {
          return new ActivityTestMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTESTMAIN2: {
        if ("layout/activity_test_main2_0".equals(tag)) {
          return new ActivityTestMain2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test_main2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPDATEUSERLAYOUT: {
        if ("layout/activity_update_user_layout_0".equals(tag)) {
          return new ActivityUpdateUserLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_user_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERICON: {
        if ("layout/activity_user_icon_0".equals(tag)) {
          return new ActivityUserIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERINFOLAYOUT: {
        if ("layout/activity_user_info_layout_0".equals(tag)) {
          return new ActivityUserInfoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_info_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOCHATACTIVITY: {
        if ("layout/activity_video_chatactivity_0".equals(tag)) {
          return new ActivityVideoChatactivityBindingImpl(component, view);
        }
        // This is the last case of this helper, id 50. Ids 51 and above are handled by
        // internalGetViewDataBinding1.
        throw new IllegalArgumentException("The tag for activity_video_chatactivity is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId lies outside 1–50. getDataBinder's first switch sends only ids
    // 1–50 here, so this line is not hit through that path; a null would otherwise reach the
    // caller as no binding.
    return null;
  }

  /**
   * Follows the same pattern as internalGetViewDataBinding0, for ids 51–100. Each case has one
   * exact tag literal, returns a new BindingImpl on a match and throws IllegalArgumentException on
   * a mismatch. Ids outside the range give null. The 118 cases are split across three methods at
   * 50 and 100, and getDataBinder's three switches use the same split points.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Example: id 51 with tag layout/activity_video_group_layout_0 returns
      // ActivityVideoGroupLayoutBindingImpl. A null tag does not arrive here through
      // getDataBinder, which throws first. If one did, equals would return false and the case
      // would throw.
      case  LAYOUT_ACTIVITYVIDEOGROUPLAYOUT: {
        if ("layout/activity_video_group_layout_0".equals(tag)) {
          return new ActivityVideoGroupLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_group_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVOICECHATLAYOUT: {
        if ("layout/activity_voicechat_layout_0".equals(tag)) {
          return new ActivityVoicechatLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_voicechat_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new ActivityWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWXUSERREGISTER: {
        if ("layout/activity_wx_user_register_0".equals(tag)) {
          return new ActivityWxUserRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wx_user_register is invalid. Received: " + tag);
      }
      // Id 55, chat_bottom_layout, is the first layout in this helper without the activity_
      // prefix. Its tag literal still follows the layout/<name>_0 form.
      case  LAYOUT_CHATBOTTOMLAYOUT: {
        if ("layout/chat_bottom_layout_0".equals(tag)) {
          return new ChatBottomLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_bottom_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATEDITTEXTLAYOUT: {
        if ("layout/chat_edittext_layout_0".equals(tag)) {
          return new ChatEdittextLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_edittext_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATEDITTEXTPANELLAYOUT: {
        if ("layout/chat_edittext_panel_layout_0".equals(tag)) {
          return new ChatEdittextPanelLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_edittext_panel_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATTOPBARLAYOUT: {
        if ("layout/chat_top_bar_layout_0".equals(tag)) {
          return new ChatTopBarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_top_bar_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSETTINGLAYOUT: {
        if ("layout/dialog_setting_layout_0".equals(tag)) {
          return new DialogSettingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_setting_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINFRIENDLISTLAYOUT: {
        if ("layout/fragment_main_friend_list_layout_0".equals(tag)) {
          return new FragmentMainFriendListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_friend_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINHOME: {
        if ("layout/fragment_main_home_0".equals(tag)) {
          return new FragmentMainHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINMESSAGELAYOUT: {
        if ("layout/fragment_main_message_layout_0".equals(tag)) {
          return new FragmentMainMessageLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_message_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINMYLAYOUT: {
        if ("layout/fragment_main_my_layout_0".equals(tag)) {
          return new FragmentMainMyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_my_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAGDETAILSPAGER: {
        if ("layout/imag_details_pager_0".equals(tag)) {
          return new ImagDetailsPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for imag_details_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDFRIRNDLISTLAYOUT: {
        if ("layout/item_add_frirnd_list_layout_0".equals(tag)) {
          return new ItemAddFrirndListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_frirnd_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBLACKLISTLIST: {
        if ("layout/item_blacklist_list_0".equals(tag)) {
          return new ItemBlacklistListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_blacklist_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATBOTTOMEMOTIONLAYOUT: {
        if ("layout/item_chat_bottom_emotion_layout_0".equals(tag)) {
          return new ItemChatBottomEmotionLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_bottom_emotion_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATBOTTOMIOCNLAYOUT: {
        if ("layout/item_chat_bottom_iocn_layout_0".equals(tag)) {
          return new ItemChatBottomIocnLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_bottom_iocn_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATGROUPLIST: {
        if ("layout/item_chat_group_list_0".equals(tag)) {
          return new ItemChatGroupListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_group_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATGROUPUSERLIST: {
        if ("layout/item_chat_group_user_list_0".equals(tag)) {
          return new ItemChatGroupUserListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_group_user_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATLISTCOMELAYOUT: {
        if ("layout/item_chat_list_come_layout_0".equals(tag)) {
          return new ItemChatListComeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_list_come_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATLISTNOTICELAYOUT: {
        if ("layout/item_chat_list_notice_layout_0".equals(tag)) {
          return new ItemChatListNoticeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_list_notice_layout is invalid. Received: " + tag);
      }
      // Ids 71–73, the come, notice and own layouts, share the item_chat_list_ prefix. The
      // whole-string match stops a view tagged for one of them from being bound as another.
      case  LAYOUT_ITEMCHATLISTOWNLAYOUT: {
        if ("layout/item_chat_list_own_layout_0".equals(tag)) {
          return new ItemChatListOwnLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_list_own_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHOICEFRIENDLIST: {
        if ("layout/item_choice_friend_list_0".equals(tag)) {
          return new ItemChoiceFriendListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_choice_friend_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTACTLIST: {
        if ("layout/item_contact_list_0".equals(tag)) {
          return new ItemContactListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contact_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTACTLISTHEADER: {
        if ("layout/item_contact_list_header_0".equals(tag)) {
          return new ItemContactListHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contact_list_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCUSTOMEMOTIONLIST: {
        if ("layout/item_custom_emotion_list_0".equals(tag)) {
          return new ItemCustomEmotionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_custom_emotion_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHONGBAORECEIVELIST: {
        if ("layout/item_hongbao_receive_list_0".equals(tag)) {
          return new ItemHongbaoReceiveListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hongbao_receive_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINVENTROY: {
        if ("layout/item_inventroy_0".equals(tag)) {
          return new ItemInventroyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_inventroy is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMAINFRIENDLISTLAYOUT: {
        if ("layout/item_main_friend_list_layout_0".equals(tag)) {
          return new ItemMainFriendListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_main_friend_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMAINMESSAGELAYOUT: {
        if ("layout/item_main_message_layout_0".equals(tag)) {
          return new ItemMainMessageLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_main_message_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYCOLLECTIONTYPELIST: {
        if ("layout/item_my_collection_type_list_0".equals(tag)) {
          return new ItemMyCollectionTypeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_collection_type_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPHONECONTACTLIST: {
        if ("layout/item_phone_contact_list_0".equals(tag)) {
          return new ItemPhoneContactListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_phone_contact_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLUGINLIST: {
        if ("layout/item_plugin_list_0".equals(tag)) {
          return new ItemPluginListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_plugin_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTEDFEIENDLIST: {
        if ("layout/item_selected_feiend_list_0".equals(tag)) {
          return new ItemSelectedFeiendListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_selected_feiend_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERLIST: {
        if ("layout/item_user_list_0".equals(tag)) {
          return new ItemUserListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEOGROUPLAYOUT: {
        if ("layout/item_video_group_layout_0".equals(tag)) {
          return new ItemVideoGroupLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_group_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVOICECHATLAYOUT: {
        if ("layout/item_voice_chat_layout_0".equals(tag)) {
          return new ItemVoiceChatLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_voice_chat_layout is invalid. Received: " + tag);
      }
      // Id 89: the expected tag is layout/layout_send_message_bar_0. The word layout appears
      // twice, once as the fixed prefix and once as part of the name, and both must be present for
      // equals to succeed.
      case  LAYOUT_LAYOUTSENDMESSAGEBAR: {
        if ("layout/layout_send_message_bar_0".equals(tag)) {
          return new LayoutSendMessageBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_send_message_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_MERGEPANELCONTENT: {
        if ("layout/merge_panel_content_0".equals(tag)) {
          return new MergePanelContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for merge_panel_content is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGEAUDIOLAYOUT: {
        if ("layout/message_audio_layout_0".equals(tag)) {
          return new MessageAudioLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_audio_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGEEMOTIONLAYOUT: {
        if ("layout/message_emotion_layout_0".equals(tag)) {
          return new MessageEmotionLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_emotion_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGEHONGBAOLAYOUT: {
        if ("layout/message_hongbao_layout_0".equals(tag)) {
          return new MessageHongbaoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_hongbao_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGEIMAGELAYOUT: {
        if ("layout/message_image_layout_0".equals(tag)) {
          return new MessageImageLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_image_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGELOCATIONLAYOUT: {
        if ("layout/message_location_layout_0".equals(tag)) {
          return new MessageLocationLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_location_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGENAMECARDLAYOUT: {
        if ("layout/message_name_card_layout_0".equals(tag)) {
          return new MessageNameCardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_name_card_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGEPLUGINLAYOUT: {
        if ("layout/message_plugin_layout_0".equals(tag)) {
          return new MessagePluginLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_plugin_layout is invalid. Received: " + tag);
      }
      // Example: id 98 with tag layout/message_text_layout_0 returns MessageTextLayoutBindingImpl.
      // With tag layout/message_image_layout_0 it throws, naming message_text_layout as the layout
      // whose tag is invalid.
      case  LAYOUT_MESSAGETEXTLAYOUT: {
        if ("layout/message_text_layout_0".equals(tag)) {
          return new MessageTextLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_text_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGEVIDEOLAYOUT: {
        if ("layout/message_video_layout_0".equals(tag)) {
          return new MessageVideoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_video_layout is invalid. Received: " + tag);
      }
      // Id 100 closes this helper. Ids from 101 go to internalGetViewDataBinding2.
      case  LAYOUT_PERSONALTOPBARLAYOUT: {
        if ("layout/personal_top_bar_layout_0".equals(tag)) {
          return new PersonalTopBarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for personal_top_bar_layout is invalid. Received: " + tag);
      }
    }
    // Null for ids outside 51–100. getDataBinder's second switch passes only ids in that range.
    return null;
  }

  /**
   * Handles the last 18 ids, 101–118, with the same match-or-throw rule for each case and null for
   * any other id.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Example: id 101 with tag layout/sub_panel_content_0 returns SubPanelContentBindingImpl.
      case  LAYOUT_SUBPANELCONTENT: {
        if ("layout/sub_panel_content_0".equals(tag)) {
          return new SubPanelContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sub_panel_content is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCHATIMAGEMENU: {
        if ("layout/view_chat_image_menu_0".equals(tag)) {
          return new ViewChatImageMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chat_image_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCHATONLONGLAYOUT: {
        if ("layout/view_chat_onlong_layout_0".equals(tag)) {
          return new ViewChatOnlongLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chat_onlong_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCOLLECTIONONLONGPOPUP: {
        if ("layout/view_collection_onlong_popup_0".equals(tag)) {
          return new ViewCollectionOnlongPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_collection_onlong_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFORWARDLAYOUT: {
        if ("layout/view_forward_layout_0".equals(tag)) {
          return new ViewForwardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_forward_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFRIENDCARDLAYOUT: {
        if ("layout/view_friend_card_layout_0".equals(tag)) {
          return new ViewFriendCardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_friend_card_layout is invalid. Received: " + tag);
      }
      // Ids 107 and 108, view_game_licensed_login and view_game_login, share a prefix. Each case
      // accepts only its own full literal.
      case  LAYOUT_VIEWGAMELICENSEDLOGIN: {
        if ("layout/view_game_licensed_login_0".equals(tag)) {
          return new ViewGameLicensedLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_game_licensed_login is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWGAMELOGIN: {
        if ("layout/view_game_login_0".equals(tag)) {
          return new ViewGameLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_game_login is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWIMIMAGEVIEW: {
        if ("layout/view_im_imageview_0".equals(tag)) {
          return new ViewImImageviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_im_imageview is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWIMSELECTEIMAGEVIEW: {
        if ("layout/view_im_selecte_imageview_0".equals(tag)) {
          return new ViewImSelecteImageviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_im_selecte_imageview is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMLAYOUT: {
        if ("layout/view_item_layout_0".equals(tag)) {
          return new ViewItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMENUMAIN: {
        if ("layout/view_menu_main_0".equals(tag)) {
          return new ViewMenuMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_menu_main is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMESSAGELIST: {
        if ("layout/view_message_list_0".equals(tag)) {
          return new ViewMessageListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_message_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWOPENHONGBAOLAYOUT: {
        if ("layout/view_open_hongbao_layout_0".equals(tag)) {
          return new ViewOpenHongbaoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_open_hongbao_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPAGEGALLERYITEM: {
        if ("layout/view_page_gallery_item_0".equals(tag)) {
          return new ViewPageGalleryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_page_gallery_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPAYMENTMETHODSPINNERLAYOUT: {
        if ("layout/view_payment_method_spinner_layout_0".equals(tag)) {
          return new ViewPaymentMethodSpinnerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_payment_method_spinner_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWREDPAYPASSWORDLAYOUT: {
        if ("layout/view_red_pay_password_layout_0".equals(tag)) {
          return new ViewRedPayPasswordLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_red_pay_password_layout is invalid. Received: " + tag);
      }
      // Id 118 is the highest internal id and the last case across all three helpers.
      case  LAYOUT_VIEWUSERINFOMENUMAIN: {
        if ("layout/view_user_info_menu_main_0".equals(tag)) {
          return new ViewUserInfoMenuMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_user_info_menu_main is invalid. Received: " + tag);
      }
    }
    // Null for ids outside 101–118. The third switch in getDataBinder sends only ids in that
    // range.
    return null;
  }

  /**
   * Entry point for a layout with a single root view. The layout id is turned into an internal id,
   * and ids this class does not own produce null. For a known id the view must carry a tag, which
   * the chosen helper then checks against that layout's literal. Each call returns a new binding
   * object, or throws from the tag checks.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown ids yield 0 here rather than an exception. Every known id maps to a value from 1 to
    // 118.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // This check comes before view.getTag. For an unknown layout the view is never read, so the
    // method returns null even if view is null.
    if(localizedLayoutId > 0) {
      // The tag is read once and handed to the helper, so the helper's equals test and its error
      // message both see the same object.
      final Object tag = view.getTag();
      // A missing tag fails here with RuntimeException, before any helper runs. A tag that is
      // present but wrong fails later inside the helper with IllegalArgumentException, so a caller
      // catching only one of the two types will miss the other.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The three switches split the ids into 1–50, 51–100 and 101–118 to match the three helpers.
      // Every case returns, so an id matched in one switch never reaches the next. An id that
      // matches none of this switch's cases falls through to the following switch.
      switch(localizedLayoutId) {
        // Each case passes localizedLayoutId on unchanged. The helper switches on the same value
        // and picks the case with the same constant.
        case ( LAYOUT_ACTIVITYABOUTUSLAYOUT ): {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Each case here calls the same helper, so these cases only choose which helper runs; the
        // helper's own switch chooses the BindingImpl.
        case ( LAYOUT_ACTIVITYADDFRIENDLAYOUT ): {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ACTIVITYADDNEWFRIENDLAYOUT ): {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ACTIVITYADDPHONECONTACTS ): {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ACTIVITYBLACKLISTLAYOUT ): {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ACTIVITYCHATGROUPINFO ): {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ACTIVITYCHATGROUPLISTLAYOUT ): {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ACTIVITYCHATGROUPMANAGER ): {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ACTIVITYCHOICEFRIENDLIST ): {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ACTIVITYCLIPIMAGE ): {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ACTIVITYCOMPLAINTS ): {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ACTIVITYCREATECHATGROUP ): {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ACTIVITYCUSTOMEMOTION ): {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ACTIVITYEMOTIONINFO ): {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ACTIVITYFRIENDCHATSETTING ): {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ACTIVITYFRIENDINFOSETTING ): {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ACTIVITYGROUPUSERLIST ): {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ACTIVITYGROUPVOICEVIDEOCHOICEFRIENDLISTLAYOUT ): {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ACTIVITYHONGBAODETAILS ): {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ACTIVITYIMIMAGEVIEWDETAILS ): {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ACTIVITYIMMEDIA ): {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ACTIVITYIMNOTICE ): {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ACTIVITYIMREGISTERFORGOTPASSWORDLAYOUT ): {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ACTIVITYIMCHATLAYOUT ): {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ACTIVITYINVITEINFO ): {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ACTIVITYJOINGROUPACTICITY ): {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ACTIVITYLOGINLAYOUT ): {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ACTIVITYMAINLAYOUT ): {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ACTIVITYMAPLOCATION ): {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ACTIVITYMAPPOSITION ): {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ACTIVITYMYCOLLECTIONLISTLAYOUT ): {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ACTIVITYMYCOLLECTIONLISTLTEMINFO ): {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ACTIVITYPAYPASSWORDMANAGERLAYOUT ): {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ACTIVITYPERSONALEDITLAYOUT ): {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ACTIVITYPLUGINLIST ): {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ACTIVITYQRCODELAYOUT ): {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ACTIVITYSENDREDGROUPLAYOUT ): {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ACTIVITYSENDREDLAYOUT ): {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ACTIVITYSETTINGCHATGROUPAANNOUN ): {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ACTIVITYSETTINGSLAYOUT ): {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ACTIVITYSHARECHATLIST ): {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ACTIVITYSHAREGROUPLIST ): {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ACTIVITYSHAREUSERLIST ): {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ACTIVITYSWITCHACCOUNTLAYOUT ): {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ACTIVITYTESTMAIN ): {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ACTIVITYTESTMAIN2 ): {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ACTIVITYUPDATEUSERLAYOUT ): {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ACTIVITYUSERICON ): {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ACTIVITYUSERINFOLAYOUT ): {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Id 50 is the last case sent to internalGetViewDataBinding0. Without this case, id 50
        // would fall through both later switches and the method would return null instead of a
        // binding.
        case ( LAYOUT_ACTIVITYVIDEOCHATACTIVITY ): {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
      }
      // Reached only for ids above 50, since every case of the previous switch returns.
      switch(localizedLayoutId) {
        case ( LAYOUT_ACTIVITYVIDEOGROUPLAYOUT ): {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ACTIVITYVOICECHATLAYOUT ): {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Example: internal id 53, from R.layout.activity_web_view, matches no case of the first
        // switch and lands on this one. It returns whatever internalGetViewDataBinding1 builds or
        // throws for the view's tag.
        case ( LAYOUT_ACTIVITYWEBVIEW ): {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ACTIVITYWXUSERREGISTER ): {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_CHATBOTTOMLAYOUT ): {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_CHATEDITTEXTLAYOUT ): {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_CHATEDITTEXTPANELLAYOUT ): {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_CHATTOPBARLAYOUT ): {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_DIALOGSETTINGLAYOUT ): {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_FRAGMENTMAINFRIENDLISTLAYOUT ): {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_FRAGMENTMAINHOME ): {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_FRAGMENTMAINMESSAGELAYOUT ): {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_FRAGMENTMAINMYLAYOUT ): {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_IMAGDETAILSPAGER ): {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ITEMADDFRIRNDLISTLAYOUT ): {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ITEMBLACKLISTLIST ): {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ITEMCHATBOTTOMEMOTIONLAYOUT ): {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ITEMCHATBOTTOMIOCNLAYOUT ): {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ITEMCHATGROUPLIST ): {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ITEMCHATGROUPUSERLIST ): {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ITEMCHATLISTCOMELAYOUT ): {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ITEMCHATLISTNOTICELAYOUT ): {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ITEMCHATLISTOWNLAYOUT ): {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ITEMCHOICEFRIENDLIST ): {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ITEMCONTACTLIST ): {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ITEMCONTACTLISTHEADER ): {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ITEMCUSTOMEMOTIONLIST ): {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ITEMHONGBAORECEIVELIST ): {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ITEMINVENTROY ): {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ITEMMAINFRIENDLISTLAYOUT ): {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ITEMMAINMESSAGELAYOUT ): {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ITEMMYCOLLECTIONTYPELIST ): {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ITEMPHONECONTACTLIST ): {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ITEMPLUGINLIST ): {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ITEMSELECTEDFEIENDLIST ): {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ITEMUSERLIST ): {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ITEMVIDEOGROUPLAYOUT ): {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_ITEMVOICECHATLAYOUT ): {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_LAYOUTSENDMESSAGEBAR ): {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_MERGEPANELCONTENT ): {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_MESSAGEAUDIOLAYOUT ): {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_MESSAGEEMOTIONLAYOUT ): {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_MESSAGEHONGBAOLAYOUT ): {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_MESSAGEIMAGELAYOUT ): {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_MESSAGELOCATIONLAYOUT ): {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_MESSAGENAMECARDLAYOUT ): {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_MESSAGEPLUGINLAYOUT ): {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_MESSAGETEXTLAYOUT ): {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_MESSAGEVIDEOLAYOUT ): {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Id 100 is the last case routed to internalGetViewDataBinding1.
        case ( LAYOUT_PERSONALTOPBARLAYOUT ): {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
      // Reached only for ids above 100. With 50, 50 and 18 cases, the three switches cover all 118
      // ids, so a known id always returns from one of them.
      switch(localizedLayoutId) {
        case ( LAYOUT_SUBPANELCONTENT ): {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_VIEWCHATIMAGEMENU ): {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_VIEWCHATONLONGLAYOUT ): {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_VIEWCOLLECTIONONLONGPOPUP ): {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_VIEWFORWARDLAYOUT ): {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_VIEWFRIENDCARDLAYOUT ): {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_VIEWGAMELICENSEDLOGIN ): {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_VIEWGAMELOGIN ): {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_VIEWIMIMAGEVIEW ): {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_VIEWIMSELECTEIMAGEVIEW ): {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_VIEWITEMLAYOUT ): {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_VIEWMENUMAIN ): {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_VIEWMESSAGELIST ): {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_VIEWOPENHONGBAOLAYOUT ): {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_VIEWPAGEGALLERYITEM ): {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_VIEWPAYMENTMETHODSPINNERLAYOUT ): {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case ( LAYOUT_VIEWREDPAYPASSWORDLAYOUT ): {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Example: R.layout.view_user_info_menu_main gives id 118. It passes both earlier switches
        // without a match and reaches internalGetViewDataBinding2 through this case.
        case ( LAYOUT_VIEWUSERINFOMENUMAIN ): {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every known id
    // returns from one of the switches above. Example: any layout value not put in the static
    // block reads 0 at the lookup and ends here with null.
    return null;
  }

  /**
   * Variant for a layout whose inflation produced several root views. It runs the same null,
   * empty, lookup and tag checks as the single-view form. Its switch has no cases, so for a known
   * layout whose first view has a tag it returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so the views[0] read below never goes
    // out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view form, giving 0 for unknown ids.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown ids return null without reading any view.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the tags on views[1] and later are never read.
      final Object tag = views[0].getTag();
      // Throws for a known layout whose first view has no tag, even though no binding is built
      // after this check.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, every known id leaves this switch without a match and reaches the
      // null return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a tag string back to the R.layout value of the layout it names, the reverse of the
   * literals the helpers test. Returns 0 for a null tag or for a tag not in the table. Example:
   * layout/item_user_list_0 returns R.layout.item_user_list, while layout/item_user_list_1 returns
   * 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // This null check runs before InnerLayoutIdLookup is touched, so a null tag does not trigger
    // that class's initialization.
    if (tag == null) {
      return 0;
    }
    // The first call that reaches this line initializes InnerLayoutIdLookup and fills its 118
    // entries; later calls reuse the same map. The result is an Integer, null for a missing key.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Null is turned into 0 explicitly, because unboxing a null Integer directly would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a numeric id in InnerBrLookup, or null for any id outside 0–44.
   * Example: 17 gives name, 44 gives user, and 45 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup. SparseArray.get returns null for a missing key
    // rather than throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The null is returned as is. getLayoutId, by contrast, turns a miss into 0.
    return tmpVal;
  }

  /**
   * Returns mappers for other modules, one for the base adapters library and one for the
   * com.veltera.baseim package. Layouts and BR ids owned by those modules are not in any table of
   * this class, and getDataBinder returns null for them. A fresh mapper instance is created on
   * every call; this class holds no reference to them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.veltera.baseim.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose static table is built when sKeys is first used. That happens only inside
   * convertBrIdToString, so code that never asks for a name never fills the table.
   */
  private static class InnerBrLookup {
    /**
     * The starting capacity of 46 covers the 45 keys 0–44. SparseArray grows if more entries are
     * put, so the number is only a sizing hint.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(46);

    static {
      // Key 0 maps to _all, and the keys run from 0 to 44 with no gaps.
      sKeys.put(0, "_all");
      sKeys.put(1, "utime");
      sKeys.put(2, "sex");
      sKeys.put(3, "icon");
      sKeys.put(4, "link");
      sKeys.put(5, "remark");
      sKeys.put(6, "initialLetter");
      sKeys.put(7, "check");
      sKeys.put(8, "type");
      sKeys.put(9, "friends");
      sKeys.put(10, "pingin");
      sKeys.put(11, "number");
      sKeys.put(12, "diamond");
      sKeys.put(13, "password");
      sKeys.put(14, "inviteInfo");
      sKeys.put(15, "money");
      sKeys.put(16, "phone");
      sKeys.put(17, "name");
      sKeys.put(18, "addFriendSetting");
      sKeys.put(19, "ctime");
      sKeys.put(20, "id");
      sKeys.put(21, "info");
      sKeys.put(22, "status");
      // userInfo here, UserInfo at key 26 and userinfo at key 36 are three separate keys with
      // three separate names. Lookups go by number, so the letter case shows only in the returned
      // string.
      sKeys.put(23, "userInfo");
      // Message at key 24 and message at key 41 differ only in case, and both are kept as separate
      // entries.
      sKeys.put(24, "Message");
      // MyCollection at key 25 and myCollection at key 39 also stay distinct, each returned only
      // for its own number.
      sKeys.put(25, "MyCollection");
      sKeys.put(26, "UserInfo");
      sKeys.put(27, "title");
      sKeys.put(28, "addfrirnd");
      sKeys.put(29, "draft");
      sKeys.put(30, "titleText");
      sKeys.put(31, "bitmap");
      sKeys.put(32, "nickname");
      sKeys.put(33, "editType");
      sKeys.put(34, "mes");
      sKeys.put(35, "model");
      sKeys.put(36, "userinfo");
      sKeys.put(37, "temp");
      sKeys.put(38, "avatarUrl");
      sKeys.put(39, "myCollection");
      sKeys.put(40, "isMes");
      sKeys.put(41, "message");
      sKeys.put(42, "chatMessage");
      sKeys.put(43, "sendtime");
      // Key 44 is the highest. convertBrIdToString returns null for 45 and above and for any
      // negative id.
      sKeys.put(44, "user");
    }
  }

  /**
   * Holder class for the tag-to-layout map used by getLayoutId. It is initialized the first time
   * getLayoutId reaches its lookup, not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap keyed by the full tag string. get is exact and case-sensitive, so
     * LAYOUT/item_user_list_0, or a tag with surrounding spaces, returns null and getLayoutId
     * gives 0.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(118);

    static {
      // Key format is "layout/" + resource name + "_0", identical to the literal tested in the
      // corresponding helper case. Values use the fully qualified com.veltera.im.R, the same class
      // the unqualified R refers to elsewhere in this file.
      sKeys.put("layout/activity_about_us_layout_0", com.veltera.im.R.layout.activity_about_us_layout);
      // getLayoutId on layout/activity_add_friend_layout_0 yields the same value that
      // INTERNAL_LAYOUT_ID_LOOKUP turns into internal id 2. The two tables meet only through these
      // R.layout values.
      sKeys.put("layout/activity_add_friend_layout_0", com.veltera.im.R.layout.activity_add_friend_layout);
      sKeys.put("layout/activity_add_new_friend_layout_0", com.veltera.im.R.layout.activity_add_new_friend_layout);
      sKeys.put("layout/activity_add_phone_contacts_0", com.veltera.im.R.layout.activity_add_phone_contacts);
      sKeys.put("layout/activity_blacklist_layout_0", com.veltera.im.R.layout.activity_blacklist_layout);
      sKeys.put("layout/activity_chat_group_info_0", com.veltera.im.R.layout.activity_chat_group_info);
      sKeys.put("layout/activity_chat_group_list_layout_0", com.veltera.im.R.layout.activity_chat_group_list_layout);
      sKeys.put("layout/activity_chat_group_manager_0", com.veltera.im.R.layout.activity_chat_group_manager);
      sKeys.put("layout/activity_choice_friend_list_0", com.veltera.im.R.layout.activity_choice_friend_list);
      sKeys.put("layout/activity_clip_image_0", com.veltera.im.R.layout.activity_clip_image);
      sKeys.put("layout/activity_complaints_0", com.veltera.im.R.layout.activity_complaints);
      sKeys.put("layout/activity_create_chat_group_0", com.veltera.im.R.layout.activity_create_chat_group);
      sKeys.put("layout/activity_custom_emotion_0", com.veltera.im.R.layout.activity_custom_emotion);
      sKeys.put("layout/activity_emotion_info_0", com.veltera.im.R.layout.activity_emotion_info);
      sKeys.put("layout/activity_friend_chat_setting_0", com.veltera.im.R.layout.activity_friend_chat_setting);
      sKeys.put("layout/activity_friend_info_setting_0", com.veltera.im.R.layout.activity_friend_info_setting);
      sKeys.put("layout/activity_group_user_list_0", com.veltera.im.R.layout.activity_group_user_list);
      // This is the longest key in the table. HashMap hashes and compares the whole string, so key
      // length has no effect on the result.
      sKeys.put("layout/activity_group_voice_video_choicefriendlist_layout_0", com.veltera.im.R.layout.activity_group_voice_video_choicefriendlist_layout);
      sKeys.put("layout/activity_hong_bao_details_0", com.veltera.im.R.layout.activity_hong_bao_details);
      sKeys.put("layout/activity_im_image_view_details_0", com.veltera.im.R.layout.activity_im_image_view_details);
      sKeys.put("layout/activity_im_media_0", com.veltera.im.R.layout.activity_im_media);
      sKeys.put("layout/activity_im_notice_0", com.veltera.im.R.layout.activity_im_notice);
      sKeys.put("layout/activity_im_register_forgot_password_layout_0", com.veltera.im.R.layout.activity_im_register_forgot_password_layout);
      sKeys.put("layout/activity_imchat_layout_0", com.veltera.im.R.layout.activity_imchat_layout);
      sKeys.put("layout/activity_invite_info_0", com.veltera.im.R.layout.activity_invite_info);
      sKeys.put("layout/activity_join_group_acticity_0", com.veltera.im.R.layout.activity_join_group_acticity);
      sKeys.put("layout/activity_login_layout_0", com.veltera.im.R.layout.activity_login_layout);
      sKeys.put("layout/activity_main_layout_0", com.veltera.im.R.layout.activity_main_layout);
      sKeys.put("layout/activity_map_location_0", com.veltera.im.R.layout.activity_map_location);
      sKeys.put("layout/activity_map_position_0", com.veltera.im.R.layout.activity_map_position);
      sKeys.put("layout/activity_my_collection_list_layout_0", com.veltera.im.R.layout.activity_my_collection_list_layout);
      sKeys.put("layout/activity_my_collection_list_ltem_info_0", com.veltera.im.R.layout.activity_my_collection_list_ltem_info);
      sKeys.put("layout/activity_pay_pass_word_manager_layout_0", com.veltera.im.R.layout.activity_pay_pass_word_manager_layout);
      sKeys.put("layout/activity_personal_edit_layout_0", com.veltera.im.R.layout.activity_personal_edit_layout);
      sKeys.put("layout/activity_plugin_list_0", com.veltera.im.R.layout.activity_plugin_list);
      sKeys.put("layout/activity_qrcode_layout_0", com.veltera.im.R.layout.activity_qrcode_layout);
      sKeys.put("layout/activity_send_red_group_layout_0", com.veltera.im.R.layout.activity_send_red_group_layout);
      sKeys.put("layout/activity_send_red_layout_0", com.veltera.im.R.layout.activity_send_red_layout);
      sKeys.put("layout/activity_setting_chat_groupa_announ_0", com.veltera.im.R.layout.activity_setting_chat_groupa_announ);
      sKeys.put("layout/activity_settings_layout_0", com.veltera.im.R.layout.activity_settings_layout);
      sKeys.put("layout/activity_share_chat_list_0", com.veltera.im.R.layout.activity_share_chat_list);
      sKeys.put("layout/activity_share_group_list_0", com.veltera.im.R.layout.activity_share_group_list);
      sKeys.put("layout/activity_share_user_list_0", com.veltera.im.R.layout.activity_share_user_list);
      sKeys.put("layout/activity_switch_account_layout_0", com.veltera.im.R.layout.activity_switch_account_layout);
      // layout/activity_test_main_0 and layout/activity_test_main2_0 are separate keys, each
      // returning its own layout value.
      sKeys.put("layout/activity_test_main_0", com.veltera.im.R.layout.activity_test_main);
      sKeys.put("layout/activity_test_main2_0", com.veltera.im.R.layout.activity_test_main2);
      sKeys.put("layout/activity_update_user_layout_0", com.veltera.im.R.layout.activity_update_user_layout);
      sKeys.put("layout/activity_user_icon_0", com.veltera.im.R.layout.activity_user_icon);
      sKeys.put("layout/activity_user_info_layout_0", com.veltera.im.R.layout.activity_user_info_layout);
      sKeys.put("layout/activity_video_chatactivity_0", com.veltera.im.R.layout.activity_video_chatactivity);
      // This key's layout has internal id 51, while the previous key's has 50. This table never
      // uses internal ids, so the helper split matters only in getDataBinder.
      sKeys.put("layout/activity_video_group_layout_0", com.veltera.im.R.layout.activity_video_group_layout);
      sKeys.put("layout/activity_voicechat_layout_0", com.veltera.im.R.layout.activity_voicechat_layout);
      sKeys.put("layout/activity_web_view_0", com.veltera.im.R.layout.activity_web_view);
      sKeys.put("layout/activity_wx_user_register_0", com.veltera.im.R.layout.activity_wx_user_register);
      // Entries continue in the same alphabetical order as the internal ids. The order only aids
      // reading, since HashMap does not keep insertion order.
      sKeys.put("layout/chat_bottom_layout_0", com.veltera.im.R.layout.chat_bottom_layout);
      sKeys.put("layout/chat_edittext_layout_0", com.veltera.im.R.layout.chat_edittext_layout);
      sKeys.put("layout/chat_edittext_panel_layout_0", com.veltera.im.R.layout.chat_edittext_panel_layout);
      sKeys.put("layout/chat_top_bar_layout_0", com.veltera.im.R.layout.chat_top_bar_layout);
      sKeys.put("layout/dialog_setting_layout_0", com.veltera.im.R.layout.dialog_setting_layout);
      sKeys.put("layout/fragment_main_friend_list_layout_0", com.veltera.im.R.layout.fragment_main_friend_list_layout);
      sKeys.put("layout/fragment_main_home_0", com.veltera.im.R.layout.fragment_main_home);
      sKeys.put("layout/fragment_main_message_layout_0", com.veltera.im.R.layout.fragment_main_message_layout);
      sKeys.put("layout/fragment_main_my_layout_0", com.veltera.im.R.layout.fragment_main_my_layout);
      sKeys.put("layout/imag_details_pager_0", com.veltera.im.R.layout.imag_details_pager);
      sKeys.put("layout/item_add_frirnd_list_layout_0", com.veltera.im.R.layout.item_add_frirnd_list_layout);
      sKeys.put("layout/item_blacklist_list_0", com.veltera.im.R.layout.item_blacklist_list);
      sKeys.put("layout/item_chat_bottom_emotion_layout_0", com.veltera.im.R.layout.item_chat_bottom_emotion_layout);
      sKeys.put("layout/item_chat_bottom_iocn_layout_0", com.veltera.im.R.layout.item_chat_bottom_iocn_layout);
      sKeys.put("layout/item_chat_group_list_0", com.veltera.im.R.layout.item_chat_group_list);
      sKeys.put("layout/item_chat_group_user_list_0", com.veltera.im.R.layout.item_chat_group_user_list);
      sKeys.put("layout/item_chat_list_come_layout_0", com.veltera.im.R.layout.item_chat_list_come_layout);
      sKeys.put("layout/item_chat_list_notice_layout_0", com.veltera.im.R.layout.item_chat_list_notice_layout);
      sKeys.put("layout/item_chat_list_own_layout_0", com.veltera.im.R.layout.item_chat_list_own_layout);
      sKeys.put("layout/item_choice_friend_list_0", com.veltera.im.R.layout.item_choice_friend_list);
      sKeys.put("layout/item_contact_list_0", com.veltera.im.R.layout.item_contact_list);
      sKeys.put("layout/item_contact_list_header_0", com.veltera.im.R.layout.item_contact_list_header);
      sKeys.put("layout/item_custom_emotion_list_0", com.veltera.im.R.layout.item_custom_emotion_list);
      sKeys.put("layout/item_hongbao_receive_list_0", com.veltera.im.R.layout.item_hongbao_receive_list);
      sKeys.put("layout/item_inventroy_0", com.veltera.im.R.layout.item_inventroy);
      sKeys.put("layout/item_main_friend_list_layout_0", com.veltera.im.R.layout.item_main_friend_list_layout);
      sKeys.put("layout/item_main_message_layout_0", com.veltera.im.R.layout.item_main_message_layout);
      sKeys.put("layout/item_my_collection_type_list_0", com.veltera.im.R.layout.item_my_collection_type_list);
      sKeys.put("layout/item_phone_contact_list_0", com.veltera.im.R.layout.item_phone_contact_list);
      sKeys.put("layout/item_plugin_list_0", com.veltera.im.R.layout.item_plugin_list);
      sKeys.put("layout/item_selected_feiend_list_0", com.veltera.im.R.layout.item_selected_feiend_list);
      sKeys.put("layout/item_user_list_0", com.veltera.im.R.layout.item_user_list);
      sKeys.put("layout/item_video_group_layout_0", com.veltera.im.R.layout.item_video_group_layout);
      sKeys.put("layout/item_voice_chat_layout_0", com.veltera.im.R.layout.item_voice_chat_layout);
      sKeys.put("layout/layout_send_message_bar_0", com.veltera.im.R.layout.layout_send_message_bar);
      sKeys.put("layout/merge_panel_content_0", com.veltera.im.R.layout.merge_panel_content);
      sKeys.put("layout/message_audio_layout_0", com.veltera.im.R.layout.message_audio_layout);
      sKeys.put("layout/message_emotion_layout_0", com.veltera.im.R.layout.message_emotion_layout);
      sKeys.put("layout/message_hongbao_layout_0", com.veltera.im.R.layout.message_hongbao_layout);
      sKeys.put("layout/message_image_layout_0", com.veltera.im.R.layout.message_image_layout);
      sKeys.put("layout/message_location_layout_0", com.veltera.im.R.layout.message_location_layout);
      sKeys.put("layout/message_name_card_layout_0", com.veltera.im.R.layout.message_name_card_layout);
      sKeys.put("layout/message_plugin_layout_0", com.veltera.im.R.layout.message_plugin_layout);
      sKeys.put("layout/message_text_layout_0", com.veltera.im.R.layout.message_text_layout);
      sKeys.put("layout/message_video_layout_0", com.veltera.im.R.layout.message_video_layout);
      // This is the last key whose layout passes through internalGetViewDataBinding1 (id 100); the
      // next key starts the 101–118 block.
      sKeys.put("layout/personal_top_bar_layout_0", com.veltera.im.R.layout.personal_top_bar_layout);
      sKeys.put("layout/sub_panel_content_0", com.veltera.im.R.layout.sub_panel_content);
      sKeys.put("layout/view_chat_image_menu_0", com.veltera.im.R.layout.view_chat_image_menu);
      sKeys.put("layout/view_chat_onlong_layout_0", com.veltera.im.R.layout.view_chat_onlong_layout);
      sKeys.put("layout/view_collection_onlong_popup_0", com.veltera.im.R.layout.view_collection_onlong_popup);
      sKeys.put("layout/view_forward_layout_0", com.veltera.im.R.layout.view_forward_layout);
      sKeys.put("layout/view_friend_card_layout_0", com.veltera.im.R.layout.view_friend_card_layout);
      sKeys.put("layout/view_game_licensed_login_0", com.veltera.im.R.layout.view_game_licensed_login);
      sKeys.put("layout/view_game_login_0", com.veltera.im.R.layout.view_game_login);
      sKeys.put("layout/view_im_imageview_0", com.veltera.im.R.layout.view_im_imageview);
      sKeys.put("layout/view_im_selecte_imageview_0", com.veltera.im.R.layout.view_im_selecte_imageview);
      sKeys.put("layout/view_item_layout_0", com.veltera.im.R.layout.view_item_layout);
      sKeys.put("layout/view_menu_main_0", com.veltera.im.R.layout.view_menu_main);
      sKeys.put("layout/view_message_list_0", com.veltera.im.R.layout.view_message_list);
      sKeys.put("layout/view_open_hongbao_layout_0", com.veltera.im.R.layout.view_open_hongbao_layout);
      sKeys.put("layout/view_page_gallery_item_0", com.veltera.im.R.layout.view_page_gallery_item);
      sKeys.put("layout/view_payment_method_spinner_layout_0", com.veltera.im.R.layout.view_payment_method_spinner_layout);
      sKeys.put("layout/view_red_pay_password_layout_0", com.veltera.im.R.layout.view_red_pay_password_layout);
      // This is the last of the 118 keys, matching the 118 puts in INTERNAL_LAYOUT_ID_LOOKUP and
      // the 118 helper cases. A layout added to one of these places but not the others makes
      // getLayoutId and getDataBinder disagree about it.
      sKeys.put("layout/view_user_info_menu_main_0", com.veltera.im.R.layout.view_user_info_menu_main);
    }
  }
}
