package lk.superjoin.main;

import lk.superjoin.Main;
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
import org.bukkit.scheduler.BukkitRunnable;

public class AsynCore {
    /**
     * Same steps as Core.SuperJoin. File creation and the title, action bar, sound and particle
     * effects each run in their own asynchronous task; lightning changes the world, so its task
     * runs on the server's thread. Message, potion and commands stay on the calling thread.
     */
    public static void AsynSuperJoin(Player p){
        Message.sendJoinMessage(p); //信息
        new BukkitRunnable() {
            @Override
            public void run() {
                PlayerDataFile.addPlayerFile(p);//创建数据文件
            }
        }.runTaskAsynchronously(Main.getMain());
        // A true flag means the player switched this effect off in the menu. A missing key reads
        // false, so every effect starts on.
        if(!PlayerDataFile.getData(p).getBoolean("Title")){
            new BukkitRunnable() {
                @Override
                public void run() {
                    TitleSender.sendSpecialTitle(p); //标题特殊
                    TitleSender.sendNormalTitle(p); //标题普通
                    TitleSender.sendGolbalTitle(p);//标题Golbal
                }
            }.runTaskAsynchronously(Main.getMain());
        }
        if(!PlayerDataFile.getData(p).getBoolean("ActionBar")){
            new BukkitRunnable() {
                @Override
                public void run() {
                    ActionBarSender.sendActionBar(p); //动作条个人
                    ActionBarSender.sendGolbalActionBar(p); //动作条服务器
                }
            }.runTaskAsynchronously(Main.getMain());
        }
        if(!PlayerDataFile.getData(p).getBoolean("Lightning")){
            new BukkitRunnable() {
                @Override
                public void run() {
                    Lightning.spawnLightning(p); //闪电
                }
            }.runTask(Main.getMain());
        }
        // Sounds have no per-player toggle and always play.
        new BukkitRunnable() {
            @Override
            public void run() {
                Sounder.playSound(p); //音效玩家
                Sounder.playGolbalSound(p); //音效服务器
            }
        }.runTaskAsynchronously(Main.getMain());
        if(!PlayerDataFile.getData(p).getBoolean("Particle")){
            new BukkitRunnable() {
                @Override
                public void run() {
                    Particler.playParticle(p); //粒子
                }
            }.runTaskAsynchronously(Main.getMain());
        }
        Potioner.addPotion(p); //药水
        Commands.cmd(p); //命令
    }
}
