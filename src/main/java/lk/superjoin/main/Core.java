/*
 * Runs the whole join sequence in order on the calling thread: message, data file, then each
 * effect. The per-player flags Title, ActionBar, Lightning and Particle hold true when the player
 * switched that effect off in the menu; sound, potions and commands always run.
 */
package lk.superjoin.main;

import lk.superjoin.function.Commands;
import lk.superjoin.function.Lightning;
import lk.superjoin.function.Message;
import lk.superjoin.function.Particler;
import lk.superjoin.function.Potioner;
import lk.superjoin.function.Sounder;
import lk.superjoin.menu.PlayerDataFile;
import lk.superjoin.nms.ActionBarSender;
import lk.superjoin.nms.TitleSender;

import org.bukkit.entity.Player;

public class Core {
    public static void  SuperJoin(Player p){
        Message.sendJoinMessage(p); //信息
        // The file is created before any flag is read; a missing key reads as false, so a new
        // player gets every effect.
        PlayerDataFile.addPlayerFile(p);//创建数据文件
        // Each getData call parses the file from disk again.
        if(!PlayerDataFile.getData(p).getBoolean("Title")){
            TitleSender.sendSpecialTitle(p); //Title特殊
            TitleSender.sendNormalTitle(p); //Title普通
            TitleSender.sendGolbalTitle(p);//Title服务器
        }
        if(!PlayerDataFile.getData(p).getBoolean("ActionBar")){
            ActionBarSender.sendActionBar(p); //动作条个人
            ActionBarSender.sendGolbalActionBar(p); //动作条服务器
        }
        if(!PlayerDataFile.getData(p).getBoolean("Lightning")){
            Lightning.spawnLightning(p); //闪电
        }
        Sounder.playSound(p); //音效玩家
        Sounder.playGolbalSound(p); //声音服务器
        if(!PlayerDataFile.getData(p).getBoolean("Particle")){
            Particler.playParticle(p); //粒子
        }
        Potioner.addPotion(p); //药水
        Commands.cmd(p); //命令
    }
}
