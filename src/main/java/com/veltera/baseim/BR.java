/*
 * Assigns each bindable property name a fixed integer id, numbered densely from 0 to 44, so
 * binding code can refer to a property by int instead of by string. The mapper in this package
 * turns ids 0 through 22 back into names; the higher ids have no name entry there.
 */
package com.veltera.baseim;

public class BR {
  /**
   * Id 0 comes first and is also the first entry in the mapper's name table, as "_all".
   */
  public static final int _all = 0;

  public static final int utime = 1;

  public static final int sex = 2;

  public static final int icon = 3;

  public static final int link = 4;

  public static final int remark = 5;

  public static final int initialLetter = 6;

  public static final int check = 7;

  public static final int type = 8;

  public static final int friends = 9;

  public static final int pingin = 10;

  public static final int number = 11;

  public static final int diamond = 12;

  public static final int password = 13;

  public static final int inviteInfo = 14;

  public static final int money = 15;

  public static final int phone = 16;

  public static final int name = 17;

  public static final int addFriendSetting = 18;

  public static final int ctime = 19;

  public static final int id = 20;

  public static final int info = 21;

  public static final int status = 22;

  public static final int userInfo = 23;

  /**
   * Names that differ only by case get separate ids: UserInfo is 26, userInfo is 23 and userinfo
   * is 36.
   */
  public static final int Message = 24;

  public static final int MyCollection = 25;

  public static final int UserInfo = 26;

  public static final int title = 27;

  public static final int addfrirnd = 28;

  public static final int draft = 29;

  public static final int titleText = 30;

  public static final int bitmap = 31;

  public static final int nickname = 32;

  public static final int editType = 33;

  public static final int mes = 34;

  public static final int model = 35;

  public static final int userinfo = 36;

  public static final int temp = 37;

  public static final int avatarUrl = 38;

  public static final int myCollection = 39;

  public static final int isMes = 40;

  public static final int message = 41;

  public static final int chatMessage = 42;

  public static final int sendtime = 43;

  public static final int user = 44;
}
